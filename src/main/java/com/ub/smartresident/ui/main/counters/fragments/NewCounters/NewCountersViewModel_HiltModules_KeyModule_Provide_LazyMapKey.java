package com.ub.smartresident.ui.main.counters.fragments.NewCounters;

// Keeps the view model class and its name available for the lazy class key.
public final class NewCountersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NewCountersViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.counters.fragments.NewCounters.NewCountersViewModel";
}
