/*
 * Names the map key for the BindsModule entry. lazyClassKeyName holds the view model's fully
 * qualified class name as text, and keepFieldType refers to the view model class by its type.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.counterMonthlyStatisticsReadings;

public final class CounterMonthlyStatisticsReadingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CounterMonthlyStatisticsReadingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.counterMonthlyStatisticsReadings.CounterMonthlyStatisticsReadingsViewModel";
}
