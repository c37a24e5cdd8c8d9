/*
 * Holds EventViewModel's class name as the lazy map key for the key-set entry; keepFieldType
 * refers to that type.
 */
package com.ub.smartresident.ui.main.events.fragments;

public final class EventViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EventViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.events.fragments.EventViewModel";
}
