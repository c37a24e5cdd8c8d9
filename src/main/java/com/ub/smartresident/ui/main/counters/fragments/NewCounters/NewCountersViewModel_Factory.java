/*
 * Supplies NewCountersViewModel instances to Dagger: get() obtains a NewCountersFeature from
 * featureProvider and passes it to newInstance, which calls the constructor. The constructor is
 * private, so create is the only way to build the factory, and each get() call yields a new view
 * model.
 */
package com.ub.smartresident.ui.main.counters.fragments.NewCounters;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewCountersViewModel_Factory implements Factory<NewCountersViewModel> {
  private final Provider<NewCountersFeature> featureProvider;

  private NewCountersViewModel_Factory(Provider<NewCountersFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public NewCountersViewModel get() {
    return newInstance(featureProvider.get());
  }

  public static NewCountersViewModel_Factory create(
      Provider<NewCountersFeature> featureProvider) {
    return new NewCountersViewModel_Factory(featureProvider);
  }

  public static NewCountersViewModel newInstance(NewCountersFeature feature) {
    return new NewCountersViewModel(feature);
  }
}
