/*
 * Assembles AuthFeature for Dagger from seven dependencies: the identity token repository, SSO
 * settings, the SSO-setup, stored-accounts and URL-authorization interactors, an auth listener and
 * dispatchers. create() stores one provider per dependency. get() resolves all seven and forwards
 * them to newInstance(), which calls the AuthFeature constructor directly. This class keeps no
 * built instance, so each get() constructs a new AuthFeature.
 */
package ru.telvolin.estate.common.auth.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.estate.common.auth.AuthListener;
import ru.telvolin.estate.common.auth.Dispatchers;
import ru.telvolin.estate.common.auth.interactor.AuthorizeByUrl;
import ru.telvolin.estate.common.auth.interactor.GetStoredAccounts;
import ru.telvolin.estate.common.auth.interactor.InitSso;
import ru.telvolin.sso.account.IdentityTokenRepository;
import ru.telvolin.sso.data.SSOSettings;

public final class AuthFeature_Factory implements Factory<AuthFeature> {
  private final Provider<IdentityTokenRepository> identityTokenRepositoryProvider;

  private final Provider<SSOSettings> ssoSettingsProvider;

  private final Provider<InitSso> initSsoProvider;

  private final Provider<GetStoredAccounts> getStoredAccountsProvider;

  private final Provider<AuthorizeByUrl> authorizeByUrlProvider;

  private final Provider<AuthListener> authListenerProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  private AuthFeature_Factory(
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider,
      Provider<SSOSettings> ssoSettingsProvider, Provider<InitSso> initSsoProvider,
      Provider<GetStoredAccounts> getStoredAccountsProvider,
      Provider<AuthorizeByUrl> authorizeByUrlProvider,
      Provider<AuthListener> authListenerProvider, Provider<Dispatchers> dispatchersProvider) {
    this.identityTokenRepositoryProvider = identityTokenRepositoryProvider;
    this.ssoSettingsProvider = ssoSettingsProvider;
    this.initSsoProvider = initSsoProvider;
    this.getStoredAccountsProvider = getStoredAccountsProvider;
    this.authorizeByUrlProvider = authorizeByUrlProvider;
    this.authListenerProvider = authListenerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AuthFeature get() {
    // Java evaluates these arguments left to right, so the providers are resolved in constructor
    // order. If any provider throws, the AuthFeature is never built.
    return newInstance(identityTokenRepositoryProvider.get(), ssoSettingsProvider.get(), initSsoProvider.get(), getStoredAccountsProvider.get(), authorizeByUrlProvider.get(), authListenerProvider.get(), dispatchersProvider.get());
  }

  /**
   * Takes providers rather than values, so no dependency is resolved until get() runs.
   */
  public static AuthFeature_Factory create(
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider,
      Provider<SSOSettings> ssoSettingsProvider, Provider<InitSso> initSsoProvider,
      Provider<GetStoredAccounts> getStoredAccountsProvider,
      Provider<AuthorizeByUrl> authorizeByUrlProvider,
      Provider<AuthListener> authListenerProvider, Provider<Dispatchers> dispatchersProvider) {
    return new AuthFeature_Factory(identityTokenRepositoryProvider, ssoSettingsProvider, initSsoProvider, getStoredAccountsProvider, authorizeByUrlProvider, authListenerProvider, dispatchersProvider);
  }

  /**
   * Lets a caller that already holds all seven dependencies build an AuthFeature without
   * providers. get() also goes through here, so construction stays in one place.
   */
  public static AuthFeature newInstance(IdentityTokenRepository identityTokenRepository,
      SSOSettings ssoSettings, InitSso initSso, GetStoredAccounts getStoredAccounts,
      AuthorizeByUrl authorizeByUrl, AuthListener authListener, Dispatchers dispatchers) {
    return new AuthFeature(identityTokenRepository, ssoSettings, initSso, getStoredAccounts, authorizeByUrl, authListener, dispatchers);
  }
}
