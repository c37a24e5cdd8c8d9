package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.more.fragments.domain.UsersMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideUsersMapperFactory implements Factory<UsersMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideUsersMapperFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public UsersMapper get() {
    return provideUsersMapper(module);
  }

  public static ViewModelModule_ProvideUsersMapperFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideUsersMapperFactory(module);
  }

  public static UsersMapper provideUsersMapper(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUsersMapper());
  }
}
