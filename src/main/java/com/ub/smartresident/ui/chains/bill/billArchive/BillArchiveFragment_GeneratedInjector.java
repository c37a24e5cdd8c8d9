/*
 * Declares the hook through which a BillArchiveFragment receives its injected members.
 */
package com.ub.smartresident.ui.chains.bill.billArchive;

public interface BillArchiveFragment_GeneratedInjector {
  void injectBillArchiveFragment(BillArchiveFragment billArchiveFragment);
}
