/*
 * Holds EventDetailViewModel's class name as the lazy map key for the binds entry; keepFieldType
 * refers to that type.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs;

public final class EventDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EventDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.events.fragments.dialogs.EventDetailViewModel";
}
