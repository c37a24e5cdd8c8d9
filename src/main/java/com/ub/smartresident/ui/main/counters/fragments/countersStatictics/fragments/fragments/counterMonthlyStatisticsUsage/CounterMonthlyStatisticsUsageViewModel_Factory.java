/*
 * Supplies CounterMonthlyStatisticsUsageViewModel objects to Dagger. The factory holds a provider
 * of CounterMonthlyStatisticsCommonFeature, and each get() reads a feature from it and passes it
 * to the view model's constructor. Because the constructor is private, create is the only way to
 * build the factory, while newInstance takes a feature the caller already has.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.counterMonthlyStatisticsUsage;

import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.domain.CounterMonthlyStatisticsCommonFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CounterMonthlyStatisticsUsageViewModel_Factory implements Factory<CounterMonthlyStatisticsUsageViewModel> {
  private final Provider<CounterMonthlyStatisticsCommonFeature> featureProvider;

  private CounterMonthlyStatisticsUsageViewModel_Factory(
      Provider<CounterMonthlyStatisticsCommonFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public CounterMonthlyStatisticsUsageViewModel get() {
    // The provider is read on every call, so each view model gets whatever feature the provider
    // yields at that moment.
    return newInstance(featureProvider.get());
  }

  public static CounterMonthlyStatisticsUsageViewModel_Factory create(
      Provider<CounterMonthlyStatisticsCommonFeature> featureProvider) {
    return new CounterMonthlyStatisticsUsageViewModel_Factory(featureProvider);
  }

  public static CounterMonthlyStatisticsUsageViewModel newInstance(
      CounterMonthlyStatisticsCommonFeature feature) {
    return new CounterMonthlyStatisticsUsageViewModel(feature);
  }
}
