/*
 * Declares the hook the injector uses to fill a CallsFragment's dependencies.
 */
package com.ub.smartresident.ui.main.more.fragments.calls;

public interface CallsFragment_GeneratedInjector {
  void injectCallsFragment(CallsFragment callsFragment);
}
