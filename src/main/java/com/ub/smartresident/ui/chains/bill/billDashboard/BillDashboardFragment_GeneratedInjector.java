/*
 * Declares the hook through which a component injects a BillDashboardFragment.
 */
package com.ub.smartresident.ui.chains.bill.billDashboard;

public interface BillDashboardFragment_GeneratedInjector {
  void injectBillDashboardFragment(BillDashboardFragment billDashboardFragment);
}
