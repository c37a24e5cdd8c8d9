/*
 * An interface with one method that takes a CounterMonthlyStatisticsReadingsFragment so its
 * dependencies can be injected.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.counterMonthlyStatisticsReadings;

public interface CounterMonthlyStatisticsReadingsFragment_GeneratedInjector {
  void injectCounterMonthlyStatisticsReadingsFragment(
      CounterMonthlyStatisticsReadingsFragment counterMonthlyStatisticsReadingsFragment);
}
