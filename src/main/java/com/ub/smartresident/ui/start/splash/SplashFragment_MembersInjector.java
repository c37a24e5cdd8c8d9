/*
 * Assigns a SplashPresenter, taken from the provider passed to create, to the presenter field of a
 * SplashFragment.
 */
package com.ub.smartresident.ui.start.splash;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<SplashPresenter> presenterProvider;

  private SplashFragment_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // The provider is read on every injectMembers call, and the result overwrites the field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<SplashFragment> create(
      Provider<SplashPresenter> presenterProvider) {
    return new SplashFragment_MembersInjector(presenterProvider);
  }

  /**
   * Static, so a presenter can be set without going through a provider.
   */
  public static void injectPresenter(SplashFragment instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
