/*
 * Exposes KeyModule's constant true as a Boolean factory. create hands back one shared instance,
 * which the nested holder class builds on first access.
 */
package com.ub.smartresident.ui.main.allcameras;

import dagger.internal.Factory;

public final class AllCamerasViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AllCamerasViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module rather than repeating the constant.
    return AllCamerasViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AllCamerasViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllCamerasViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
