/*
 * Stores CounterMonthlyStatisticsViewModel's qualified name as the KeyModule lazy key, alongside a
 * static field typed to that class.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments;

public final class CounterMonthlyStatisticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.CounterMonthlyStatisticsViewModel";

  static CounterMonthlyStatisticsViewModel keepFieldType;
}
