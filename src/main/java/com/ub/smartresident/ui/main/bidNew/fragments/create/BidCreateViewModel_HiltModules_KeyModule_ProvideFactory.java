/*
 * Exposes KeyModule.provide as a Factory of Boolean. get just returns the module's true marker.
 * create hands out one shared instance.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create;

import dagger.internal.Factory;

public final class BidCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BidCreateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BidCreateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes the holder class once, on its first use, so the instance is built lazily
     * and only once.
     */
    static final BidCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BidCreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
