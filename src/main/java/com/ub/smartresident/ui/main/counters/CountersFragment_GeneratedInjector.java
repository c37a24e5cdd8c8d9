/*
 * Declares the entry point through which Hilt injects a CountersFragment's members.
 */
package com.ub.smartresident.ui.main.counters;

public interface CountersFragment_GeneratedInjector {
  void injectCountersFragment(CountersFragment countersFragment);
}
