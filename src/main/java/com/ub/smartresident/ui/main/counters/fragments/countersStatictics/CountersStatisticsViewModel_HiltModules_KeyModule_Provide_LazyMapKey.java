/*
 * Records CountersStatisticsViewModel's qualified name as the lazy key for the KeyModule entry,
 * with a static field typed to that class.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics;

public final class CountersStatisticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.counters.fragments.countersStatictics.CountersStatisticsViewModel";

  static CountersStatisticsViewModel keepFieldType;
}
