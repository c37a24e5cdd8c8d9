/*
 * Supplies the key-set entry for BleSettingsViewModel by delegating to KeyModule.provide(), which
 * returns true; get() boxes that value as a Boolean.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.ble_settings;

import dagger.internal.Factory;

public final class BleSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BleSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BleSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the shared stateless instance until create() first runs, and
   * JVM class initialization makes this thread-safe.
   */
  private static final class InstanceHolder {
    static final BleSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BleSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
