/*
 * Exposes KeyModule.provide as a Factory of Boolean. get returns the module's true marker. create
 * hands out one shared instance.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit;

import dagger.internal.Factory;

public final class BidEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BidEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BidEditViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes the holder class once, on its first use, so the instance is created
     * lazily and only once.
     */
    static final BidEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BidEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
