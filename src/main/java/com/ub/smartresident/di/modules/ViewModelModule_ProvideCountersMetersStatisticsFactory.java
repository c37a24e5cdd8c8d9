package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.domain.CountersStatisticsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideCountersMetersStatisticsFactory implements Factory<CountersStatisticsMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideCountersMetersStatisticsFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public CountersStatisticsMapper get() {
    return provideCountersMetersStatistics(module);
  }

  public static ViewModelModule_ProvideCountersMetersStatisticsFactory create(
      ViewModelModule module) {
    return new ViewModelModule_ProvideCountersMetersStatisticsFactory(module);
  }

  public static CountersStatisticsMapper provideCountersMetersStatistics(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountersMetersStatistics());
  }
}
