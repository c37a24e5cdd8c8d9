package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.intercomNew.fragments.events.domain.EventsVideoMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideEventsVideoMapperFeatureFactory implements Factory<EventsVideoMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideEventsVideoMapperFeatureFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public EventsVideoMapper get() {
    return provideEventsVideoMapperFeature(module);
  }

  public static ViewModelModule_ProvideEventsVideoMapperFeatureFactory create(
      ViewModelModule module) {
    return new ViewModelModule_ProvideEventsVideoMapperFeatureFactory(module);
  }

  public static EventsVideoMapper provideEventsVideoMapperFeature(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventsVideoMapperFeature());
  }
}
