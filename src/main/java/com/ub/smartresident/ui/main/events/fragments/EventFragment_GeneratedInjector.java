/*
 * Declares the single method that injects an EventFragment's dependencies.
 */
package com.ub.smartresident.ui.main.events.fragments;

public interface EventFragment_GeneratedInjector {
  void injectEventFragment(EventFragment eventFragment);
}
