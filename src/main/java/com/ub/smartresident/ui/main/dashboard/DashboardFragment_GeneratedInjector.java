/*
 * Declares the hook that injects dependencies into a DashboardFragment instance.
 */
package com.ub.smartresident.ui.main.dashboard;

public interface DashboardFragment_GeneratedInjector {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
