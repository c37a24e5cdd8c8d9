package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.events.fragments.domain.EventsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideEventsMapperFeatureFactory implements Factory<EventsMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideEventsMapperFeatureFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public EventsMapper get() {
    return provideEventsMapperFeature(module);
  }

  public static ViewModelModule_ProvideEventsMapperFeatureFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideEventsMapperFeatureFactory(module);
  }

  public static EventsMapper provideEventsMapperFeature(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventsMapperFeature());
  }
}
