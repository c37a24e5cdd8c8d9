/*
 * Declares the method Hilt uses to inject dependencies into an EventFragment.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events;

public interface EventFragment_GeneratedInjector {
  void injectEventFragment(EventFragment eventFragment);
}
