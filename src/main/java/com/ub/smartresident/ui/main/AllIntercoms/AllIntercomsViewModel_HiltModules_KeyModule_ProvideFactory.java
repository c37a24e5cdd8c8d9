/*
 * Supplies KeyModule's constant true through a Boolean factory. create returns one shared
 * instance, held in a nested class so that it is built only on first use.
 */
package com.ub.smartresident.ui.main.AllIntercoms;

import dagger.internal.Factory;

public final class AllIntercomsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AllIntercomsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module so the value has a single source.
    return AllIntercomsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AllIntercomsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllIntercomsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
