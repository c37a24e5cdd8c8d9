/*
 * Exposes KeyModule's key-set entry as a Factory. create always returns one shared instance, which
 * the nested holder class initialises on first access. get delegates to KeyModule.provide, so it
 * always yields true.
 */
package com.ub.smartresident.ui.chains.billNew;

import dagger.internal.Factory;

public final class BillPayHolderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillPayHolderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillPayHolderViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BillPayHolderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillPayHolderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
