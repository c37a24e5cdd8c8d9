/*
 * An interface with one method that takes a CounterMonthlyStatisticsUsageFragment so its
 * dependencies can be injected.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.counterMonthlyStatisticsUsage;

public interface CounterMonthlyStatisticsUsageFragment_GeneratedInjector {
  void injectCounterMonthlyStatisticsUsageFragment(
      CounterMonthlyStatisticsUsageFragment counterMonthlyStatisticsUsageFragment);
}
