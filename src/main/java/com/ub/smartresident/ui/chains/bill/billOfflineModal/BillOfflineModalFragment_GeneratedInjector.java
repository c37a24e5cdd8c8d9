/*
 * Declares one method that injects dependencies into a BillOfflineModalFragment instance.
 */
package com.ub.smartresident.ui.chains.bill.billOfflineModal;

public interface BillOfflineModalFragment_GeneratedInjector {
  void injectBillOfflineModalFragment(BillOfflineModalFragment billOfflineModalFragment);
}
