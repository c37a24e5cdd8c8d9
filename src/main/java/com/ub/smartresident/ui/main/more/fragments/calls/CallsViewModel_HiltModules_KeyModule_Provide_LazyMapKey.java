/*
 * Gives the key-set map entry its key as the class-name string; the unused typed field ties it to
 * the class.
 */
package com.ub.smartresident.ui.main.more.fragments.calls;

public final class CallsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static CallsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.more.fragments.calls.CallsViewModel";
}
