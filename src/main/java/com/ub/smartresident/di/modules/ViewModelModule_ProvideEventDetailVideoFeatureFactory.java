package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.domain.EventDetailVideoFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideEventDetailVideoFeatureFactory implements Factory<EventDetailVideoFeature> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideEventDetailVideoFeatureFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public EventDetailVideoFeature get() {
    return provideEventDetailVideoFeature(module);
  }

  public static ViewModelModule_ProvideEventDetailVideoFeatureFactory create(
      ViewModelModule module) {
    return new ViewModelModule_ProvideEventDetailVideoFeatureFactory(module);
  }

  public static EventDetailVideoFeature provideEventDetailVideoFeature(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventDetailVideoFeature());
  }
}
