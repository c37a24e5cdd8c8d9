/*
 * Declares the hook that injects dependencies into a CountersNotConnectedDialog instance.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected;

public interface CountersNotConnectedDialog_GeneratedInjector {
  void injectCountersNotConnectedDialog(
      CountersNotConnectedDialog countersNotConnectedDialog);
}
