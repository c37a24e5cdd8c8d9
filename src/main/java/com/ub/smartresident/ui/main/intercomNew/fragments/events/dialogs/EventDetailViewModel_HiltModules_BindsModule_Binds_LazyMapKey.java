/*
 * Holds EventDetailViewModel's fully qualified name as the string key for BindsModule's lazy
 * class-key entry.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs;

public final class EventDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EventDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.EventDetailViewModel";
}
