/*
 * Holds as a string the class name that stands for GuestSettingsViewModel as the lazy map key of
 * the KeyModule binding.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings;

public final class GuestSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GuestSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings.GuestSettingsViewModel";
}
