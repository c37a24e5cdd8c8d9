/*
 * Declares one injection entry point that fills a BillGosuslugiFragment's dependencies.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billGosuslugi;

public interface BillGosuslugiFragment_GeneratedInjector {
  void injectBillGosuslugiFragment(BillGosuslugiFragment billGosuslugiFragment);
}
