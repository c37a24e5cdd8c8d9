/*
 * Fully qualified MainSettingsViewModel name used as the BindsModule entry's lazy key.
 */
package com.ub.smartresident.ui.main.mainSettings;

public final class MainSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.mainSettings.MainSettingsViewModel";
}
