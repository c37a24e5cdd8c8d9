/*
 * Supplies CountersMetersViewModel instances to Dagger. The factory holds a provider of
 * CountersMetersFeature, and each get() call asks it for a feature and passes that to newInstance,
 * which runs the constructor, so a new view model results every time.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters;

import com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain.CountersMetersFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CountersMetersViewModel_Factory implements Factory<CountersMetersViewModel> {
  private final Provider<CountersMetersFeature> featureProvider;

  private CountersMetersViewModel_Factory(Provider<CountersMetersFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public CountersMetersViewModel get() {
    return newInstance(featureProvider.get());
  }

  /**
   * The constructor is private, so this static method is the only way to obtain the factory.
   */
  public static CountersMetersViewModel_Factory create(
      Provider<CountersMetersFeature> featureProvider) {
    return new CountersMetersViewModel_Factory(featureProvider);
  }

  public static CountersMetersViewModel newInstance(CountersMetersFeature feature) {
    return new CountersMetersViewModel(feature);
  }
}
