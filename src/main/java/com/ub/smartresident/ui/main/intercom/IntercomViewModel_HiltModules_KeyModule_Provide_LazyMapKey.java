/*
 * Holds the class name that keys the KeyModule map entry, next to a typed IntercomViewModel field.
 */
package com.ub.smartresident.ui.main.intercom;

public final class IntercomViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static IntercomViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.intercom.IntercomViewModel";
}
