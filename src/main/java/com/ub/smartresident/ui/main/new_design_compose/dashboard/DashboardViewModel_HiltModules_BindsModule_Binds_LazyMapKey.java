package com.ub.smartresident.ui.main.new_design_compose.dashboard;

/**
 * Holds the class name used as the lazy map key for DashboardViewModel.
 */
public final class DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DashboardViewModel keepFieldType;

  /**
   * Must equal DashboardViewModel's fully qualified class name, or the lazy key lookup fails.
   */
  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.new_design_compose.dashboard.DashboardViewModel";
}
