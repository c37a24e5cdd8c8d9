/*
 * Builds AuthFragmentFactory objects for Dagger by combining an AuthViewModel and an
 * SsoAuthFragmentFactory, each drawn from its own provider. create captures both providers, and
 * every get() pulls a value from each and constructs a new AuthFragmentFactory through
 * newInstance.
 */
package ru.telvolin.resident.auth.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.estate.common.auth.ui.SsoAuthFragmentFactory;

public final class AuthFragmentFactory_Factory implements Factory<AuthFragmentFactory> {
  private final Provider<AuthViewModel> authViewModelProvider;

  private final Provider<SsoAuthFragmentFactory> ssoAuthFragmentFactoryProvider;

  private AuthFragmentFactory_Factory(Provider<AuthViewModel> authViewModelProvider,
      Provider<SsoAuthFragmentFactory> ssoAuthFragmentFactoryProvider) {
    this.authViewModelProvider = authViewModelProvider;
    this.ssoAuthFragmentFactoryProvider = ssoAuthFragmentFactoryProvider;
  }

  @Override
  public AuthFragmentFactory get() {
    // The view model provider is queried before the SSO fragment factory provider; whether either
    // returns a shared object depends on how those providers are bound.
    return newInstance(authViewModelProvider.get(), ssoAuthFragmentFactoryProvider.get());
  }

  public static AuthFragmentFactory_Factory create(
      Provider<AuthViewModel> authViewModelProvider,
      Provider<SsoAuthFragmentFactory> ssoAuthFragmentFactoryProvider) {
    return new AuthFragmentFactory_Factory(authViewModelProvider, ssoAuthFragmentFactoryProvider);
  }

  public static AuthFragmentFactory newInstance(AuthViewModel authViewModel,
      SsoAuthFragmentFactory ssoAuthFragmentFactory) {
    return new AuthFragmentFactory(authViewModel, ssoAuthFragmentFactory);
  }
}
