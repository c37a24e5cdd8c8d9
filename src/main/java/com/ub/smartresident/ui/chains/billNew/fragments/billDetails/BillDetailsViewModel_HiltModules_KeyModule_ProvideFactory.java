/*
 * Provides KeyModule's boolean for BillDetailsViewModel by forwarding to KeyModule.provide.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails;

import dagger.internal.Factory;

public final class BillDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holds no state, so the lazily created holder instance is shared by all create calls.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BillDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
