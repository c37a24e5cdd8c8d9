/*
 * Presents KeyModule.provide as a single shared Factory<Boolean>. create returns one instance held
 * lazily, and get boxes provide's result, which is always true.
 */
package com.ub.smartresident.ui.main.intercomNew;

import dagger.internal.Factory;

public final class IntercomHolderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IntercomHolderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IntercomHolderViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * InstanceHolder is loaded on the first create call, so this instance is built then and never
     * again.
     */
    static final IntercomHolderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntercomHolderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
