/*
 * Declares the single method that injects an EventDetailDialogFragment's dependencies.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs;

public interface EventDetailDialogFragment_GeneratedInjector {
  void injectEventDetailDialogFragment(EventDetailDialogFragment eventDetailDialogFragment);
}
