/*
 * Holds EventsHolderViewModel's class name as the lazy map key for the key-set entry;
 * keepFieldType refers to that type.
 */
package com.ub.smartresident.ui.main.events;

public final class EventsHolderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EventsHolderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.events.EventsHolderViewModel";
}
