/*
 * Builds CounterMonthlyStatisticsCommonFeature objects for Dagger. The factory keeps a mapper
 * provider, and each get() takes a mapper from it and passes it to the constructor through
 * newInstance. create is the only public way to obtain the factory.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CounterMonthlyStatisticsCommonFeature_Factory implements Factory<CounterMonthlyStatisticsCommonFeature> {
  private final Provider<CounterMonthlyStatisticsMapper> mapperProvider;

  private CounterMonthlyStatisticsCommonFeature_Factory(
      Provider<CounterMonthlyStatisticsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CounterMonthlyStatisticsCommonFeature get() {
    // A new feature is built on every call; no instance is cached here.
    return newInstance(mapperProvider.get());
  }

  public static CounterMonthlyStatisticsCommonFeature_Factory create(
      Provider<CounterMonthlyStatisticsMapper> mapperProvider) {
    return new CounterMonthlyStatisticsCommonFeature_Factory(mapperProvider);
  }

  public static CounterMonthlyStatisticsCommonFeature newInstance(
      CounterMonthlyStatisticsMapper mapper) {
    return new CounterMonthlyStatisticsCommonFeature(mapper);
  }
}
