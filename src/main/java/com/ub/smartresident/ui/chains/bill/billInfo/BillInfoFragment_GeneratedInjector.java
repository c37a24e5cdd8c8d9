/*
 * Declares the hook through which a component injects a BillInfoFragment.
 */
package com.ub.smartresident.ui.chains.bill.billInfo;

public interface BillInfoFragment_GeneratedInjector {
  void injectBillInfoFragment(BillInfoFragment billInfoFragment);
}
