/*
 * Holds CountersNotConnectedViewModel's fully qualified class name as a string, used as the lazy
 * class key for KeyModule's key-set entry in the dialog's view-model registration.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected;

@SuppressWarnings("deprecation")
public final class CountersNotConnectedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CountersNotConnectedViewModel keepFieldType;

  @SuppressWarnings("KotlinInternal")
  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.CountersNotConnectedViewModel";
}
