/*
 * Creates CountersStatisticsViewModel objects for Dagger from a single CountersStatisticsFeature
 * provider. create() wraps the provider in a factory. get() reads the provider once per call and
 * passes the feature to newInstance, which calls the view model constructor.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics;

import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.domain.CountersStatisticsFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CountersStatisticsViewModel_Factory implements Factory<CountersStatisticsViewModel> {
  private final Provider<CountersStatisticsFeature> featureProvider;

  private CountersStatisticsViewModel_Factory(Provider<CountersStatisticsFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public CountersStatisticsViewModel get() {
    // Each call yields a new view model. Whether view models share one feature instance depends on
    // the provider's scope.
    return newInstance(featureProvider.get());
  }

  public static CountersStatisticsViewModel_Factory create(
      Provider<CountersStatisticsFeature> featureProvider) {
    return new CountersStatisticsViewModel_Factory(featureProvider);
  }

  public static CountersStatisticsViewModel newInstance(CountersStatisticsFeature feature) {
    return new CountersStatisticsViewModel(feature);
  }
}
