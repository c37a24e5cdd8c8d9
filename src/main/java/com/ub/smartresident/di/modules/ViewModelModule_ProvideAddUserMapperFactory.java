package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.more.fragments.fragments.domain.AddUserMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideAddUserMapperFactory implements Factory<AddUserMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideAddUserMapperFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public AddUserMapper get() {
    return provideAddUserMapper(module);
  }

  public static ViewModelModule_ProvideAddUserMapperFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideAddUserMapperFactory(module);
  }

  public static AddUserMapper provideAddUserMapper(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddUserMapper());
  }
}
