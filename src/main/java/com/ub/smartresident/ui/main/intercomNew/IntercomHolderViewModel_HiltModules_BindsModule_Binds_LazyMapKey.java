/*
 * Stores the class name that serves as the lazy key for the BindsModule entry, with a typed
 * IntercomHolderViewModel field beside it.
 */
package com.ub.smartresident.ui.main.intercomNew;

public final class IntercomHolderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IntercomHolderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.intercomNew.IntercomHolderViewModel";
}
