/*
 * Declares the hook through which a component injects a BillListFragment.
 */
package com.ub.smartresident.ui.chains.bill.billList;

public interface BillListFragment_GeneratedInjector {
  void injectBillListFragment(BillListFragment billListFragment);
}
