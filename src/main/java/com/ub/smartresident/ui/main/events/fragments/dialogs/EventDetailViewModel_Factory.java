/*
 * Creates EventDetailViewModel instances for Dagger: get asks the stored provider for an
 * EventDetailFeature on every call and hands it to newInstance, so each get returns a new view
 * model.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs;

import com.ub.smartresident.ui.main.events.fragments.dialogs.domain.EventDetailFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventDetailViewModel_Factory implements Factory<EventDetailViewModel> {
  private final Provider<EventDetailFeature> featureProvider;

  private EventDetailViewModel_Factory(Provider<EventDetailFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public EventDetailViewModel get() {
    return newInstance(featureProvider.get());
  }

  public static EventDetailViewModel_Factory create(Provider<EventDetailFeature> featureProvider) {
    return new EventDetailViewModel_Factory(featureProvider);
  }

  /**
   * Public and static, so a caller that already holds a feature can build the view model without a
   * provider.
   */
  public static EventDetailViewModel newInstance(EventDetailFeature feature) {
    return new EventDetailViewModel(feature);
  }
}
