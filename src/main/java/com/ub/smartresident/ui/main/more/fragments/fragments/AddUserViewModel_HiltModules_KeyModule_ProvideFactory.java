/*
 * Exposes KeyModule's provide method to Dagger as a Factory of Boolean, shared through one lazily
 * created instance.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments;

import dagger.internal.Factory;

public final class AddUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddUserViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization builds INSTANCE the first time create reaches this holder, and the JVM
   * runs that initialization only once.
   */
  private static final class InstanceHolder {
    static final AddUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
