/*
 * Declares one injection entry point that fills a BillListFragment's dependencies.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billList;

public interface BillListFragment_GeneratedInjector {
  void injectBillListFragment(BillListFragment billListFragment);
}
