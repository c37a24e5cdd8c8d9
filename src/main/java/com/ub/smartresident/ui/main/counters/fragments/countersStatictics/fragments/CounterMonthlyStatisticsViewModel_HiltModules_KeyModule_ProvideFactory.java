/*
 * Returns the key-set flag for CounterMonthlyStatisticsViewModel. Both get() and provide()
 * delegate to KeyModule.provide(), which yields true.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments;

import dagger.internal.Factory;

public final class CounterMonthlyStatisticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CounterMonthlyStatisticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CounterMonthlyStatisticsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder idiom: the single stateless instance is created on the first create() call, and
   * class initialization gives thread safety.
   */
  private static final class InstanceHolder {
    static final CounterMonthlyStatisticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CounterMonthlyStatisticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
