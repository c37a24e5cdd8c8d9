package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.root.phoneNew.domain.PhoneMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvidePhoneMapperFactory implements Factory<PhoneMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvidePhoneMapperFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public PhoneMapper get() {
    return providePhoneMapper(module);
  }

  public static ViewModelModule_ProvidePhoneMapperFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvidePhoneMapperFactory(module);
  }

  public static PhoneMapper providePhoneMapper(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePhoneMapper());
  }
}
