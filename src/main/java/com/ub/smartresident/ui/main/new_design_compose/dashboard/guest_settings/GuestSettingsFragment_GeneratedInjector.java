/*
 * Lets Hilt inject dependencies into the GuestSettingsFragment instance passed to it.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings;

public interface GuestSettingsFragment_GeneratedInjector {
  void injectGuestSettingsFragment(GuestSettingsFragment guestSettingsFragment);
}
