/*
 * Keeps AddUserViewModel's full class name as the lazy key string for the KeyModule binding.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments;

public final class AddUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.ub.smartresident.ui.main.more.fragments.fragments.AddUserViewModel";

  static AddUserViewModel keepFieldType;
}
