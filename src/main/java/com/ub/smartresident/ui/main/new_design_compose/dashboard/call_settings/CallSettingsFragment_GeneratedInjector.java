/*
 * Declares the hook that injects dependencies into a CallSettingsFragment instance.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.call_settings;

public interface CallSettingsFragment_GeneratedInjector {
  void injectCallSettingsFragment(CallSettingsFragment callSettingsFragment);
}
