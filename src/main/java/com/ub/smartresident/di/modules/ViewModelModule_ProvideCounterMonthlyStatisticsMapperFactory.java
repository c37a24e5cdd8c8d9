package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.domain.CounterMonthlyStatisticsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelModule_ProvideCounterMonthlyStatisticsMapperFactory implements Factory<CounterMonthlyStatisticsMapper> {
  private final ViewModelModule module;

  private ViewModelModule_ProvideCounterMonthlyStatisticsMapperFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public CounterMonthlyStatisticsMapper get() {
    return provideCounterMonthlyStatisticsMapper(module);
  }

  public static ViewModelModule_ProvideCounterMonthlyStatisticsMapperFactory create(
      ViewModelModule module) {
    return new ViewModelModule_ProvideCounterMonthlyStatisticsMapperFactory(module);
  }

  public static CounterMonthlyStatisticsMapper provideCounterMonthlyStatisticsMapper(
      ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCounterMonthlyStatisticsMapper());
  }
}
