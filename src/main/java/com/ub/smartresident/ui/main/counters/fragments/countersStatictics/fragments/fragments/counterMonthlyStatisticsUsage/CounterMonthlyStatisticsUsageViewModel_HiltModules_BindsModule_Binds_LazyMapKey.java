/*
 * Names the map key for the BindsModule entry. lazyClassKeyName holds the view model's fully
 * qualified class name, and keepFieldType refers to the class by its type.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.counterMonthlyStatisticsUsage;

public final class CounterMonthlyStatisticsUsageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CounterMonthlyStatisticsUsageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.counterMonthlyStatisticsUsage.CounterMonthlyStatisticsUsageViewModel";
}
