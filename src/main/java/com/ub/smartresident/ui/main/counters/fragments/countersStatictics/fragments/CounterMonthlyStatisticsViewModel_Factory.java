/*
 * Builds CounterMonthlyStatisticsViewModel instances for Dagger from one
 * CounterMonthlyStatisticsFeature provider. create() wraps the provider, and each get() reads it
 * and calls newInstance, which invokes the view model constructor. As a result, every call to
 * get() returns a new view model.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments;

import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.domain.CounterMonthlyStatisticsFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CounterMonthlyStatisticsViewModel_Factory implements Factory<CounterMonthlyStatisticsViewModel> {
  private final Provider<CounterMonthlyStatisticsFeature> featureProvider;

  private CounterMonthlyStatisticsViewModel_Factory(
      Provider<CounterMonthlyStatisticsFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public CounterMonthlyStatisticsViewModel get() {
    return newInstance(featureProvider.get());
  }

  public static CounterMonthlyStatisticsViewModel_Factory create(
      Provider<CounterMonthlyStatisticsFeature> featureProvider) {
    return new CounterMonthlyStatisticsViewModel_Factory(featureProvider);
  }

  /**
   * Static path for building the view model from a feature that has already been resolved,
   * bypassing the provider.
   */
  public static CounterMonthlyStatisticsViewModel newInstance(
      CounterMonthlyStatisticsFeature feature) {
    return new CounterMonthlyStatisticsViewModel(feature);
  }
}
