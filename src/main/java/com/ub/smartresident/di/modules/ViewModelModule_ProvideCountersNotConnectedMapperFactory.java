package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.domain.CountersNotConnectedMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideCountersNotConnectedMapperFactory implements Factory<CountersNotConnectedMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideCountersNotConnectedMapperFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public CountersNotConnectedMapper get() {
    return provideCountersNotConnectedMapper(module);
  }

  public static ViewModelModule_ProvideCountersNotConnectedMapperFactory create(
      ViewModelModule module) {
    return new ViewModelModule_ProvideCountersNotConnectedMapperFactory(module);
  }

  public static CountersNotConnectedMapper provideCountersNotConnectedMapper(
      ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountersNotConnectedMapper());
  }
}
