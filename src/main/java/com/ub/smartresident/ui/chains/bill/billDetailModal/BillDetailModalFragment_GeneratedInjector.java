/*
 * Declares the hook through which a component injects a BillDetailModalFragment.
 */
package com.ub.smartresident.ui.chains.bill.billDetailModal;

public interface BillDetailModalFragment_GeneratedInjector {
  void injectBillDetailModalFragment(BillDetailModalFragment billDetailModalFragment);
}
