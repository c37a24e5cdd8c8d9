/*
 * Declares the method through which a MainSettingsFragment receives its injected dependencies.
 */
package com.ub.smartresident.ui.main.mainSettings;

public interface MainSettingsFragment_GeneratedInjector {
  void injectMainSettingsFragment(MainSettingsFragment mainSettingsFragment);
}
