/*
 * Supplies the KeyModule map value. The create method returns one shared instance, and both get
 * and provide delegate to KeyModule.provide, which returns true.
 */
package com.ub.smartresident.ui.main.counters;

import dagger.internal.Factory;

public final class CountersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CountersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CountersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds INSTANCE the first time create reads it.
   */
  private static final class InstanceHolder {
    static final CountersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CountersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
