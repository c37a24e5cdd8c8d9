/*
 * Declares the hook that injects dependencies into a DashboardScreenFragment instance.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard;

public interface DashboardScreenFragment_GeneratedInjector {
  void injectDashboardScreenFragment(DashboardScreenFragment dashboardScreenFragment);
}
