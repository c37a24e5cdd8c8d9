package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.events.domain.EventsHolderFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideEventsHolderFeatureFactory implements Factory<EventsHolderFeature> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideEventsHolderFeatureFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public EventsHolderFeature get() {
    return provideEventsHolderFeature(module);
  }

  public static ViewModelModule_ProvideEventsHolderFeatureFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideEventsHolderFeatureFactory(module);
  }

  public static EventsHolderFeature provideEventsHolderFeature(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventsHolderFeature());
  }
}
