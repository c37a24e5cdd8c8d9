/*
 * Assembles the SDKSSO object from a token repository, an auth form listener, SSO settings and a
 * container id by passing them to AuthModule.sso. The instance path through get resolves the
 * providers only when called. The static sso method lets a component pass values it has already
 * built.
 */
package ru.telvolin.estate.common.auth.di;

import androidx.annotation.NonNull;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.sso.account.IdentityTokenRepository;
import ru.telvolin.sso.data.SSOSettings;
import ru.telvolin.sso.network.AuthFormListener;
import ru.telvolin.sso.ssobox.SDKSSO;

/**
 * Builds SDKSSO; every get asks all four providers again and calls AuthModule.sso, so repeated
 * gets yield separately built dependencies unless the providers cache.
 */
public final class AuthModule_SsoFactory implements Factory<SDKSSO> {
  private final AuthModule module;

  private final Provider<IdentityTokenRepository> identityTokenRepositoryProvider;

  private final Provider<AuthFormListener> authFormListenerProvider;

  private final Provider<SSOSettings> ssoSettingsProvider;

  /**
   * Boxed Integer provider; get unboxes its value into the int parameter of sso, so a null value
   * would throw NullPointerException.
   */
  private final Provider<Integer> containerIdProvider;

  private AuthModule_SsoFactory(AuthModule module,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider,
      Provider<AuthFormListener> authFormListenerProvider,
      Provider<SSOSettings> ssoSettingsProvider, Provider<Integer> containerIdProvider) {
    this.module = module;
    this.identityTokenRepositoryProvider = identityTokenRepositoryProvider;
    this.authFormListenerProvider = authFormListenerProvider;
    this.ssoSettingsProvider = ssoSettingsProvider;
    this.containerIdProvider = containerIdProvider;
  }

  @Override
  @NonNull
  public SDKSSO get() {
    // Providers resolve in parameter order, repository then listener then settings then container
    // id, so any side effects of building them follow that order.
    return sso(module, identityTokenRepositoryProvider.get(), authFormListenerProvider.get(), ssoSettingsProvider.get(), containerIdProvider.get());
  }

  /**
   * Only stores the module and providers; nothing is resolved until get is called.
   */
  @NonNull
  public static AuthModule_SsoFactory create(AuthModule module,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider,
      Provider<AuthFormListener> authFormListenerProvider,
      Provider<SSOSettings> ssoSettingsProvider, Provider<Integer> containerIdProvider) {
    return new AuthModule_SsoFactory(module, identityTokenRepositoryProvider, authFormListenerProvider, ssoSettingsProvider, containerIdProvider);
  }

  @NonNull
  public static SDKSSO sso(@NonNull AuthModule instance,
      @NonNull IdentityTokenRepository identityTokenRepository,
      @NonNull AuthFormListener authFormListener, @NonNull SSOSettings ssoSettings,
      int containerId) {
    // A null returned from AuthModule.sso becomes a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.sso(identityTokenRepository, authFormListener, ssoSettings, containerId));
  }
}
