/*
 * Fully qualified UsersViewModel name used as the BindsModule entry's lazy key.
 */
package com.ub.smartresident.ui.main.more.fragments;

public final class UsersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UsersViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.more.fragments.UsersViewModel";
}
