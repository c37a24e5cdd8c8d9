/*
 * Holds MoreViewModel's qualified class name as the lazy map key of the binds entry.
 */
package com.ub.smartresident.ui.main.moreNew;

public final class MoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MoreViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.moreNew.MoreViewModel";
}
