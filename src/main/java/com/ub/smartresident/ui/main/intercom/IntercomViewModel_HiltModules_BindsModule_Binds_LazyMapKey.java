/*
 * Holds the class name that keys the BindsModule map entry, next to a typed IntercomViewModel
 * field.
 */
package com.ub.smartresident.ui.main.intercom;

public final class IntercomViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IntercomViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.intercom.IntercomViewModel";
}
