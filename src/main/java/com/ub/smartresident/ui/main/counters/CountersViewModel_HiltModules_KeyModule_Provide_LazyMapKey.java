/*
 * Holds the fully qualified class name used as the lazy key for the KeyModule entry.
 */
package com.ub.smartresident.ui.main.counters;

public final class CountersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.counters.CountersViewModel";

  static CountersViewModel keepFieldType;
}
