/*
 * Declares one method that injects dependencies into a BillPayHolderFragment instance.
 */
package com.ub.smartresident.ui.chains.billNew;

public interface BillPayHolderFragment_GeneratedInjector {
  void injectBillPayHolderFragment(BillPayHolderFragment billPayHolderFragment);
}
