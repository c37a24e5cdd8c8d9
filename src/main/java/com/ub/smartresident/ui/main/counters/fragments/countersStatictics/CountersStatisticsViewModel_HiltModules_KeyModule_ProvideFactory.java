/*
 * Supplies the Boolean key-set entry for CountersStatisticsViewModel by delegating to
 * KeyModule.provide(), which always returns true.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics;

import dagger.internal.Factory;

public final class CountersStatisticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CountersStatisticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CountersStatisticsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class idiom: the shared INSTANCE is created on the first create() call, and class
   * initialization makes that thread-safe. One instance is enough because the factory holds no
   * state.
   */
  private static final class InstanceHolder {
    static final CountersStatisticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CountersStatisticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
