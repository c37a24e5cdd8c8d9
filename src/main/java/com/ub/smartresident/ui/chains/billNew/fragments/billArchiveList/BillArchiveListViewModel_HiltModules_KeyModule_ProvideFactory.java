/*
 * Provides the boolean that KeyModule contributes for BillArchiveListViewModel by delegating to
 * KeyModule.provide.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList;

import dagger.internal.Factory;

public final class BillArchiveListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillArchiveListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so one shared instance from the lazy holder serves every create
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillArchiveListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BillArchiveListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillArchiveListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
