/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, so every value it returns is true.
 * get() and the static provide both delegate to KeyModule. create always returns one shared
 * instance.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.counterMonthlyStatisticsUsage;

import dagger.internal.Factory;

public final class CounterMonthlyStatisticsUsageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed into a Boolean to satisfy the Factory type.
    return provide();
  }

  public static CounterMonthlyStatisticsUsageViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The instance is built lazily, when InstanceHolder is first initialized on access, and then
    // reused.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CounterMonthlyStatisticsUsageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CounterMonthlyStatisticsUsageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CounterMonthlyStatisticsUsageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
