/*
 * Pairs the view model's fully qualified class name, used as a lazy map key, with a static field
 * typed to that class.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics;

public final class CountersStatisticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.counters.fragments.countersStatictics.CountersStatisticsViewModel";

  static CountersStatisticsViewModel keepFieldType;
}
