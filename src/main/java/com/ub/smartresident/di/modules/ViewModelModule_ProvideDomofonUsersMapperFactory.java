package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.more.fragments.DomofonUsers.domain.DomofonUsersMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideDomofonUsersMapperFactory implements Factory<DomofonUsersMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideDomofonUsersMapperFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public DomofonUsersMapper get() {
    return provideDomofonUsersMapper(module);
  }

  public static ViewModelModule_ProvideDomofonUsersMapperFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideDomofonUsersMapperFactory(module);
  }

  public static DomofonUsersMapper provideDomofonUsersMapper(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDomofonUsersMapper());
  }
}
