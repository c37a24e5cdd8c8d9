/*
 * Supplies KeyModule's true key-set entry to Dagger, with get and provide both delegating to
 * KeyModule.provide. create hands back one shared instance kept in a nested holder class, which
 * the JVM initializes on first use.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings;

import dagger.internal.Factory;

public final class GuestSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GuestSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GuestSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GuestSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuestSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
