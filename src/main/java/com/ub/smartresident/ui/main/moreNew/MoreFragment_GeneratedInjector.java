/*
 * Declares a component method that injects dependencies into a MoreFragment.
 */
package com.ub.smartresident.ui.main.moreNew;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
