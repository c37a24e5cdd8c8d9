/*
 * Creates EventsHolderViewModel instances for Dagger: get asks the stored provider for an
 * EventsHolderFeature on every call and passes it to newInstance, so each get returns a new view
 * model.
 */
package com.ub.smartresident.ui.main.events;

import com.ub.smartresident.ui.main.events.domain.EventsHolderFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventsHolderViewModel_Factory implements Factory<EventsHolderViewModel> {
  private final Provider<EventsHolderFeature> featureProvider;

  private EventsHolderViewModel_Factory(Provider<EventsHolderFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public EventsHolderViewModel get() {
    return newInstance(featureProvider.get());
  }

  public static EventsHolderViewModel_Factory create(
      Provider<EventsHolderFeature> featureProvider) {
    return new EventsHolderViewModel_Factory(featureProvider);
  }

  /**
   * Public and static, so a caller that already holds a feature can build the view model without a
   * provider.
   */
  public static EventsHolderViewModel newInstance(EventsHolderFeature feature) {
    return new EventsHolderViewModel(feature);
  }
}
