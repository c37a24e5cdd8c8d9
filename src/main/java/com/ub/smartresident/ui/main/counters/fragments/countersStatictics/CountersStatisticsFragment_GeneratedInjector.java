/*
 * Declares a single method, injectCountersStatisticsFragment, which accepts the fragment instance
 * to be injected.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics;

public interface CountersStatisticsFragment_GeneratedInjector {
  void injectCountersStatisticsFragment(CountersStatisticsFragment countersStatisticsFragment);
}
