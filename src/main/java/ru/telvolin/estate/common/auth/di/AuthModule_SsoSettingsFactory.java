/*
 * Supplies SSOSettings by fetching the client id, redirect URL, scope list and Context from their
 * providers and handing them to AuthModule.ssoSettings. Each get resolves all four providers
 * again, in that order. The static ssoSettings method does the same construction from values the
 * caller already holds and rejects a null result.
 */
package ru.telvolin.estate.common.auth.di;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import ru.telvolin.estate.common.auth.model.AuthScope;
import ru.telvolin.sso.data.SSOSettings;

public final class AuthModule_SsoSettingsFactory implements Factory<SSOSettings> {
  private final AuthModule module;

  private final Provider<String> clientIdProvider;

  private final Provider<String> redirectUrlProvider;

  /**
   * The wildcard type matches the parameter of the module method, so a list of any AuthScope
   * subtype can be bound.
   */
  private final Provider<List<? extends AuthScope>> authScopesProvider;

  private final Provider<Context> contextProvider;

  private AuthModule_SsoSettingsFactory(AuthModule module, Provider<String> clientIdProvider,
      Provider<String> redirectUrlProvider,
      Provider<List<? extends AuthScope>> authScopesProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.clientIdProvider = clientIdProvider;
    this.redirectUrlProvider = redirectUrlProvider;
    this.authScopesProvider = authScopesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  @NonNull
  public SSOSettings get() {
    return ssoSettings(module, clientIdProvider.get(), redirectUrlProvider.get(), authScopesProvider.get(), contextProvider.get());
  }

  @NonNull
  public static AuthModule_SsoSettingsFactory create(AuthModule module,
      Provider<String> clientIdProvider, Provider<String> redirectUrlProvider,
      Provider<List<? extends AuthScope>> authScopesProvider,
      Provider<Context> contextProvider) {
    return new AuthModule_SsoSettingsFactory(module, clientIdProvider, redirectUrlProvider, authScopesProvider, contextProvider);
  }

  @NonNull
  public static SSOSettings ssoSettings(@NonNull AuthModule instance,
      @NonNull String clientId, @NonNull String redirectUrl,
      @NonNull List<? extends AuthScope> authScopes, @NonNull Context context) {
    // Arguments go in the order clientId, redirectUrl, authScopes, context. The two Strings share
    // a type, so swapping them would still compile.
    return Preconditions.checkNotNullFromProvides(instance.ssoSettings(clientId, redirectUrl, authScopes, context));
  }
}
