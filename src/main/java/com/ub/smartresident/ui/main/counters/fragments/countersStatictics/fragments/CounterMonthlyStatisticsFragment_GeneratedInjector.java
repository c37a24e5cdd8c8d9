/*
 * Declares one method, injectCounterMonthlyStatisticsFragment, taking the
 * CounterMonthlyStatisticsFragment instance to be injected.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments;

public interface CounterMonthlyStatisticsFragment_GeneratedInjector {
  void injectCounterMonthlyStatisticsFragment(
      CounterMonthlyStatisticsFragment counterMonthlyStatisticsFragment);
}
