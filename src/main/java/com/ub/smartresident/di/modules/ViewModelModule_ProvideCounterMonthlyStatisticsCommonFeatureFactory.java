package com.ub.smartresident.di.modules;

import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.domain.CounterMonthlyStatisticsCommonFeature;
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.domain.CounterMonthlyStatisticsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideCounterMonthlyStatisticsCommonFeatureFactory implements Factory<CounterMonthlyStatisticsCommonFeature> {
  private final ViewModelModule module;

  private final Provider<CounterMonthlyStatisticsMapper> counterMonthlyStatisticsMapperProvider;

  private ViewModelModule_ProvideCounterMonthlyStatisticsCommonFeatureFactory(
      ViewModelModule module,
      Provider<CounterMonthlyStatisticsMapper> counterMonthlyStatisticsMapperProvider) {
    this.module = module;
    this.counterMonthlyStatisticsMapperProvider = counterMonthlyStatisticsMapperProvider;
  }

  @Override
  public CounterMonthlyStatisticsCommonFeature get() {
    return provideCounterMonthlyStatisticsCommonFeature(module, counterMonthlyStatisticsMapperProvider.get());
  }

  public static ViewModelModule_ProvideCounterMonthlyStatisticsCommonFeatureFactory create(
      ViewModelModule module,
      Provider<CounterMonthlyStatisticsMapper> counterMonthlyStatisticsMapperProvider) {
    return new ViewModelModule_ProvideCounterMonthlyStatisticsCommonFeatureFactory(module, counterMonthlyStatisticsMapperProvider);
  }

  public static CounterMonthlyStatisticsCommonFeature provideCounterMonthlyStatisticsCommonFeature(
      ViewModelModule instance, CounterMonthlyStatisticsMapper counterMonthlyStatisticsMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCounterMonthlyStatisticsCommonFeature(counterMonthlyStatisticsMapper));
  }
}
