package com.ub.smartresident.ui.main.new_design_compose.dashboard.call_settings;

/**
 * Holds the class name used as the lazy map key for CallSettingsViewModel.
 */
public final class CallSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CallSettingsViewModel keepFieldType;

  /**
   * Must exactly match CallSettingsViewModel's fully qualified class name, or the key lookup
   * fails.
   */
  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.new_design_compose.dashboard.call_settings.CallSettingsViewModel";
}
