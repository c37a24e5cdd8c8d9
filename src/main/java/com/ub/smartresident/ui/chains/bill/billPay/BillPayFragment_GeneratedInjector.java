/*
 * Declares one method that injects dependencies into a BillPayFragment instance.
 */
package com.ub.smartresident.ui.chains.bill.billPay;

public interface BillPayFragment_GeneratedInjector {
  void injectBillPayFragment(BillPayFragment billPayFragment);
}
