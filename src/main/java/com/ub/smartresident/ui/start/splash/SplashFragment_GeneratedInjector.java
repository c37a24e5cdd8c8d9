/*
 * Declares the one method a Dagger component implements to inject a SplashFragment.
 */
package com.ub.smartresident.ui.start.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
