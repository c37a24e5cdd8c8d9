package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.intercomNew.domain.IntercomHolderFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideIntercomHolderFeatureFactory implements Factory<IntercomHolderFeature> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideIntercomHolderFeatureFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public IntercomHolderFeature get() {
    return provideIntercomHolderFeature(module);
  }

  public static ViewModelModule_ProvideIntercomHolderFeatureFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideIntercomHolderFeatureFactory(module);
  }

  public static IntercomHolderFeature provideIntercomHolderFeature(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntercomHolderFeature());
  }
}
