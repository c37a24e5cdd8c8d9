/*
 * Supplies the constant true marker for the key-set map entry. The get, provide and
 * shared-instance paths all end in KeyModule.provide.
 */
package com.ub.smartresident.ui.main.more.fragments.UsersHolder;

import dagger.internal.Factory;

public final class UsersHolderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UsersHolderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UsersHolderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single instance is created on the first call to create, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final UsersHolderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UsersHolderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
