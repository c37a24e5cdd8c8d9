/*
 * Declares the method Hilt calls to inject dependencies into an EventDetailDialogFragment.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs;

public interface EventDetailDialogFragment_GeneratedInjector {
  void injectEventDetailDialogFragment(EventDetailDialogFragment eventDetailDialogFragment);
}
