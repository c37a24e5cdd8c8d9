/*
 * Supplies AuthRootViewModel instances to Dagger, taking their single BootstrapPostAuthSession
 * dependency from a provider given once through create.
 */
package com.ub.smartresident.ui.start.login;

import com.ub.smartresident.interactor.auth.BootstrapPostAuthSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthRootViewModel_Factory implements Factory<AuthRootViewModel> {
  private final Provider<BootstrapPostAuthSession> bootstrapPostAuthSessionProvider;

  private AuthRootViewModel_Factory(
      Provider<BootstrapPostAuthSession> bootstrapPostAuthSessionProvider) {
    this.bootstrapPostAuthSessionProvider = bootstrapPostAuthSessionProvider;
  }

  @Override
  public AuthRootViewModel get() {
    // Each call reads the provider again and constructs a new view model, so whether the session
    // object is shared depends only on how that provider is bound.
    return newInstance(bootstrapPostAuthSessionProvider.get());
  }

  public static AuthRootViewModel_Factory create(
      Provider<BootstrapPostAuthSession> bootstrapPostAuthSessionProvider) {
    return new AuthRootViewModel_Factory(bootstrapPostAuthSessionProvider);
  }

  public static AuthRootViewModel newInstance(BootstrapPostAuthSession bootstrapPostAuthSession) {
    return new AuthRootViewModel(bootstrapPostAuthSession);
  }
}
