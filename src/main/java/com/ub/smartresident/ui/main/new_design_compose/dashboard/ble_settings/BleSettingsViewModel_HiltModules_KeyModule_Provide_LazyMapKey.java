package com.ub.smartresident.ui.main.new_design_compose.dashboard.ble_settings;

/**
 * Holds the class name used as the lazy map key for BleSettingsViewModel.
 */
public final class BleSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BleSettingsViewModel keepFieldType;

  /**
   * Must exactly match BleSettingsViewModel's fully qualified class name, or the key lookup fails.
   */
  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.new_design_compose.dashboard.ble_settings.BleSettingsViewModel";
}
