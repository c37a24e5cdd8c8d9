package com.ub.smartresident.ui.main.counters.fragments.NewCounters;

// Keeps the view model class and its name available for the lazy class key.
public final class NewCountersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NewCountersViewModel keepFieldType;

  /**
   * Must stay equal to NewCountersViewModel's fully qualified name, or the string key will not
   * match the class.
   */
  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.counters.fragments.NewCounters.NewCountersViewModel";
}
