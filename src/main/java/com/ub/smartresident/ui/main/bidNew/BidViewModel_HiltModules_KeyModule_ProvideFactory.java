/*
 * Provides KeyModule's constant true through a Boolean factory. create always returns one
 * instance, which the nested holder class builds lazily on first use.
 */
package com.ub.smartresident.ui.main.bidNew;

import dagger.internal.Factory;

public final class BidViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BidViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Reads the value from the module, so it lives in one place.
    return BidViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BidViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BidViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
