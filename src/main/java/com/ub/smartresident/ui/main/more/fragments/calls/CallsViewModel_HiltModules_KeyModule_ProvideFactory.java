/*
 * Supplies the constant true marker for the key-set map entry. The get, provide and
 * shared-instance paths all end in KeyModule.provide.
 */
package com.ub.smartresident.ui.main.more.fragments.calls;

import dagger.internal.Factory;

public final class CallsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CallsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CallsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is created on the first call to create, and class initialization makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    static final CallsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
