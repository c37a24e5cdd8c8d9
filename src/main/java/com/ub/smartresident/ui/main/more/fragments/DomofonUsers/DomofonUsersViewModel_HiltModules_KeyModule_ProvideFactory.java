/*
 * Supplies the constant true marker for the key-set map entry. The get, provide and
 * shared-instance paths all end in KeyModule.provide.
 */
package com.ub.smartresident.ui.main.more.fragments.DomofonUsers;

import dagger.internal.Factory;

public final class DomofonUsersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DomofonUsersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DomofonUsersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single instance is created on the first call to create, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final DomofonUsersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DomofonUsersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
