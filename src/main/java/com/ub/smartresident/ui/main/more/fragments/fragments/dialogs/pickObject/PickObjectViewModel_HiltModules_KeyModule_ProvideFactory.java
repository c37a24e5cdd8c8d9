/*
 * Exposes KeyModule's provide method to Dagger as a Factory of Boolean, shared through one lazily
 * created instance.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject;

import dagger.internal.Factory;

public final class PickObjectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PickObjectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PickObjectViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization builds INSTANCE the first time create reaches this holder, and the JVM
   * runs that initialization only once.
   */
  private static final class InstanceHolder {
    static final PickObjectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickObjectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
