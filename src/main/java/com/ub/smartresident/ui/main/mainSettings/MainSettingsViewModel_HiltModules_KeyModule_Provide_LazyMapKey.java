/*
 * Fully qualified MainSettingsViewModel name used as the KeyModule entry's lazy key.
 */
package com.ub.smartresident.ui.main.mainSettings;

public final class MainSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.mainSettings.MainSettingsViewModel";
}
