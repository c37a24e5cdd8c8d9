/*
 * Declares the single method that injects an EventsHolderFragment's dependencies.
 */
package com.ub.smartresident.ui.main.events;

public interface EventsHolderFragment_GeneratedInjector {
  void injectEventsHolderFragment(EventsHolderFragment eventsHolderFragment);
}
