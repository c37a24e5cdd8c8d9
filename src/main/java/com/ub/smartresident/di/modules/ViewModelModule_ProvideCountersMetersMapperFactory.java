package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain.CountersMetersMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideCountersMetersMapperFactory implements Factory<CountersMetersMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideCountersMetersMapperFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public CountersMetersMapper get() {
    return provideCountersMetersMapper(module);
  }

  public static ViewModelModule_ProvideCountersMetersMapperFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideCountersMetersMapperFactory(module);
  }

  public static CountersMetersMapper provideCountersMetersMapper(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountersMetersMapper());
  }
}
