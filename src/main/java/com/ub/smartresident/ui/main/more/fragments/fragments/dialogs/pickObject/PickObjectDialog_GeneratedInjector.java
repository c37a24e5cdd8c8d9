/*
 * Declares the hook Hilt uses to inject dependencies into a PickObjectDialog.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject;

public interface PickObjectDialog_GeneratedInjector {
  void injectPickObjectDialog(PickObjectDialog pickObjectDialog);
}
