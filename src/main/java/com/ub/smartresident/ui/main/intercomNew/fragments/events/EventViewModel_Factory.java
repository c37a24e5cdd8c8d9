/*
 * Supplies EventViewModel instances to Dagger, each constructed around an EventVideoFeature pulled
 * from the provider given to create().
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events;

import com.ub.smartresident.ui.main.intercomNew.fragments.events.domain.EventVideoFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventViewModel_Factory implements Factory<EventViewModel> {
  private final Provider<EventVideoFeature> featureProvider;

  private EventViewModel_Factory(Provider<EventVideoFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public EventViewModel get() {
    // The provider is queried on every call, and a new view model is built each time.
    return newInstance(featureProvider.get());
  }

  public static EventViewModel_Factory create(Provider<EventVideoFeature> featureProvider) {
    return new EventViewModel_Factory(featureProvider);
  }

  /**
   * Direct construction path for callers already holding a feature.
   */
  public static EventViewModel newInstance(EventVideoFeature feature) {
    return new EventViewModel(feature);
  }
}
