/*
 * Declares one method through which a component injects a NewCountersFragment.
 */
package com.ub.smartresident.ui.main.counters.fragments.NewCounters;

public interface NewCountersFragment_GeneratedInjector {
  void injectNewCountersFragment(NewCountersFragment newCountersFragment);
}
