/*
 * Creates EventViewModel instances for Dagger: get takes a fresh EventFeature from the stored
 * provider on each call and passes it to newInstance, so each get returns a new view model.
 */
package com.ub.smartresident.ui.main.events.fragments;

import com.ub.smartresident.ui.main.events.fragments.domain.EventFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventViewModel_Factory implements Factory<EventViewModel> {
  private final Provider<EventFeature> featureProvider;

  private EventViewModel_Factory(Provider<EventFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public EventViewModel get() {
    return newInstance(featureProvider.get());
  }

  public static EventViewModel_Factory create(Provider<EventFeature> featureProvider) {
    return new EventViewModel_Factory(featureProvider);
  }

  /**
   * A static entry point that callers holding a feature can use without a provider.
   */
  public static EventViewModel newInstance(EventFeature feature) {
    return new EventViewModel(feature);
  }
}
