/*
 * Declares one method through which a component injects a CountersMetersFragment.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters;

public interface CountersMetersFragment_GeneratedInjector {
  void injectCountersMetersFragment(CountersMetersFragment countersMetersFragment);
}
