/*
 * Fully qualified UsersViewModel name used as the KeyModule entry's lazy key.
 */
package com.ub.smartresident.ui.main.more.fragments;

public final class UsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UsersViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.more.fragments.UsersViewModel";
}
