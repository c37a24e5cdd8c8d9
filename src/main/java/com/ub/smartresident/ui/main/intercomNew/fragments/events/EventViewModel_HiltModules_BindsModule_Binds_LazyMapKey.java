/*
 * Holds EventViewModel's fully qualified name as the string key for BindsModule's lazy map entry.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events;

public final class EventViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EventViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.intercomNew.fragments.events.EventViewModel";
}
