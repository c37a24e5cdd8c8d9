package com.ub.smartresident.ui.main.counters.fragments.countersMeters;

// Keeps the view model class and its name available for the lazy class key.
public final class CountersMetersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CountersMetersViewModel keepFieldType;

  /**
   * Must stay equal to CountersMetersViewModel's fully qualified name, or the string key will not
   * match the class.
   */
  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.counters.fragments.countersMeters.CountersMetersViewModel";
}
