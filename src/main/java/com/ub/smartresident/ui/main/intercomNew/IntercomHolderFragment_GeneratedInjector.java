/*
 * Declares the method a Hilt component implements to inject the fields of an
 * IntercomHolderFragment.
 */
package com.ub.smartresident.ui.main.intercomNew;

public interface IntercomHolderFragment_GeneratedInjector {
  void injectIntercomHolderFragment(IntercomHolderFragment intercomHolderFragment);
}
