/*
 * Supplies CountersViewModel instances. The create method wraps a CountersFeature provider, and
 * get resolves that provider and hands the feature to newInstance, which calls the constructor.
 */
package com.ub.smartresident.ui.main.counters;

import com.ub.smartresident.ui.main.counters.domain.CountersFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CountersViewModel_Factory implements Factory<CountersViewModel> {
  private final Provider<CountersFeature> featureProvider;

  private CountersViewModel_Factory(Provider<CountersFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public CountersViewModel get() {
    // Each call builds a new view model and queries the feature provider again.
    return newInstance(featureProvider.get());
  }

  public static CountersViewModel_Factory create(Provider<CountersFeature> featureProvider) {
    return new CountersViewModel_Factory(featureProvider);
  }

  public static CountersViewModel newInstance(CountersFeature feature) {
    return new CountersViewModel(feature);
  }
}
