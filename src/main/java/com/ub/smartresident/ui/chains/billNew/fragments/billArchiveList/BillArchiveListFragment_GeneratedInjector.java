/*
 * Declares the hook through which Hilt injects a BillArchiveListFragment's dependencies.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList;

public interface BillArchiveListFragment_GeneratedInjector {
  void injectBillArchiveListFragment(BillArchiveListFragment billArchiveListFragment);
}
