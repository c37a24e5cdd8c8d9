package com.ub.smartresident.widget.configuration;

/**
 * Holds the class name used as the lazy map key for DoorWidgetConfigurationViewModel.
 */
public final class DoorWidgetConfigurationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DoorWidgetConfigurationViewModel keepFieldType;

  /**
   * Must equal DoorWidgetConfigurationViewModel's fully qualified class name, or the lazy key lookup fails.
   */
  public static String lazyClassKeyName = "com.ub.smartresident.widget.configuration.DoorWidgetConfigurationViewModel";
}
