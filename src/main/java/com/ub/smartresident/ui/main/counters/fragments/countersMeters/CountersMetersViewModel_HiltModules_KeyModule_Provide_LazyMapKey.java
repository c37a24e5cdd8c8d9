package com.ub.smartresident.ui.main.counters.fragments.countersMeters;

// Keeps the view model class and its name available for the lazy class key.
public final class CountersMetersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CountersMetersViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.counters.fragments.countersMeters.CountersMetersViewModel";
}
