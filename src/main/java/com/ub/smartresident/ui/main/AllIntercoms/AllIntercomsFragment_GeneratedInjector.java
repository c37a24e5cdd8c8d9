/*
 * Declares the hook through which Hilt injects an AllIntercomsFragment's dependencies.
 */
package com.ub.smartresident.ui.main.AllIntercoms;

public interface AllIntercomsFragment_GeneratedInjector {
  void injectAllIntercomsFragment(AllIntercomsFragment allIntercomsFragment);
}
