/*
 * Declares the single method through which a component injects a RootContainerActivity.
 */
package com.ub.smartresident.ui.main.root;

public interface RootContainerActivity_GeneratedInjector {
  void injectRootContainerActivity(RootContainerActivity rootContainerActivity);
}
