/*
 * Declares the hook through which an AboutFragment receives its injected members.
 */
package com.ub.smartresident.ui.chains.about;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
