/*
 * Records the view model's class name as a string key, plus a field whose type keeps that class
 * referenced.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.pass_list;

public final class PassListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PassListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.new_design_compose.dashboard.pass_list.PassListViewModel";
}
