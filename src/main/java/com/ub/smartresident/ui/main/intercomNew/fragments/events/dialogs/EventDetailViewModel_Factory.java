/*
 * Supplies EventDetailViewModel objects to Dagger; get() draws an EventDetailVideoFeature from the
 * held provider and constructs the view model around it.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs;

import com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.domain.EventDetailVideoFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventDetailViewModel_Factory implements Factory<EventDetailViewModel> {
  private final Provider<EventDetailVideoFeature> featureProvider;

  private EventDetailViewModel_Factory(Provider<EventDetailVideoFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public EventDetailViewModel get() {
    // The feature is requested anew on every call, so the provider's scoping decides whether view
    // models share one.
    return newInstance(featureProvider.get());
  }

  public static EventDetailViewModel_Factory create(
      Provider<EventDetailVideoFeature> featureProvider) {
    return new EventDetailViewModel_Factory(featureProvider);
  }

  /**
   * Builds the view model straight from a given feature, with no provider involved.
   */
  public static EventDetailViewModel newInstance(EventDetailVideoFeature feature) {
    return new EventDetailViewModel(feature);
  }
}
