/*
 * Declares the one method a Dagger component implements to inject a StartContainerActivity.
 */
package com.ub.smartresident.ui.start.root;

public interface StartContainerActivity_GeneratedInjector {
  void injectStartContainerActivity(
      StartContainerActivity startContainerActivity);
}
