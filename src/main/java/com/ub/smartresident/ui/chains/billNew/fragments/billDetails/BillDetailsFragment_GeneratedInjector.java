/*
 * Declares the hook through which Hilt injects a BillDetailsFragment's dependencies.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails;

public interface BillDetailsFragment_GeneratedInjector {
  void injectBillDetailsFragment(BillDetailsFragment billDetailsFragment);
}
