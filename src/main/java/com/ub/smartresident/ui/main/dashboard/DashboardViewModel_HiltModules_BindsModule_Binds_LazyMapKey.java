/*
 * Holds DashboardViewModel's fully qualified class name as a string, used as the lazy class key
 * for BindsModule's map entry.
 */
package com.ub.smartresident.ui.main.dashboard;

@SuppressWarnings("deprecation")
public final class DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DashboardViewModel keepFieldType;

  @SuppressWarnings("KotlinInternal")
  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.dashboard.DashboardViewModel";
}
