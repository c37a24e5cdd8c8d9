/*
 * Builds ProfileViewModel instances with Dagger from a Logout provider and a NavigationRouter
 * provider. create only stores the providers. Each get call resolves both of them and passes the
 * results to newInstance, which runs the constructor. newInstance can also be called directly with
 * ready-made arguments, bypassing the providers.
 */
package com.ub.smartresident.ui.chains.profile;

import com.ub.smartresident.interactor.auth.Logout;
import com.ub.smartresident.router.NavigationRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<Logout> logoutProvider;

  private final Provider<NavigationRouter> navigationRouterProvider;

  private ProfileViewModel_Factory(Provider<Logout> logoutProvider,
      Provider<NavigationRouter> navigationRouterProvider) {
    this.logoutProvider = logoutProvider;
    this.navigationRouterProvider = navigationRouterProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Both providers are resolved on every call, logout first. If logoutProvider throws, the
    // router is never requested.
    return newInstance(logoutProvider.get(), navigationRouterProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<Logout> logoutProvider,
      Provider<NavigationRouter> navigationRouterProvider) {
    return new ProfileViewModel_Factory(logoutProvider, navigationRouterProvider);
  }

  /**
   * Uses new, so every call returns a distinct ProfileViewModel; the arguments go to the
   * constructor in the order logout, navigationRouter.
   */
  public static ProfileViewModel newInstance(Logout logout, NavigationRouter navigationRouter) {
    return new ProfileViewModel(logout, navigationRouter);
  }
}
