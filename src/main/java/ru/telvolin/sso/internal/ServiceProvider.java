/*
 * Serves SDK components to SsoComponent callers by reading SsoServiceLocator, mostly returning its
 * shared objects; getDeviceInfo instead assembles a SeamlessRepository from the locator's
 * no-redirect client holder, identity token repository, fetch stepper and event listener.
 */
package ru.telvolin.sso.internal;

import ru.telvolin.sso.account.IdentityTokenRepository;
import ru.telvolin.sso.logger.SSOLogger;
import ru.telvolin.sso.network.tls.TLSProvider;

/**
 * Entry point for SDK components held by the service locator.
 */
public final class ServiceProvider implements SsoComponent {
  /**
   * Eagerly created single instance; the class keeps no state of its own.
   */
  public static final ServiceProvider instance = new ServiceProvider();

  /**
   * Method names don't match the locator fields they read, so follow the field.
   */
  @Override
  public final SessionStore getAuthInteractor() {
    // Reading this static field forces SsoServiceLocator's class initialization before the
    // component is fetched; the value itself is not used.
    TLSProvider provider = SsoServiceLocator.tlsProvider;
    return SsoServiceLocator.INSTANCE.getAuthStateStore();
  }

  @Override
  public final AccountRepositoryHolder getAccountsAdapterHolder() {
    TLSProvider provider = SsoServiceLocator.tlsProvider;
    return SsoServiceLocator.INSTANCE.getAccountRepositoryHolder();
  }

  @Override
  public final IdentityTokenRepository getIdentityTokenRepository() {
    TLSProvider provider = SsoServiceLocator.tlsProvider;
    // Returned straight from the static field, so this can be null, a case getDeviceInfo rejects
    // instead.
    return SsoServiceLocator.identityTokenRepository;
  }

  @Override
  public final AppSettings getSessionStore() {
    TLSProvider provider = SsoServiceLocator.tlsProvider;
    return SsoServiceLocator.INSTANCE.getAppSettings();
  }

  @Override
  public final SSOLogger getLogger() {
    TLSProvider provider = SsoServiceLocator.tlsProvider;
    // The locator's logger field can be null, as LogDelegate's check shows, and it is returned
    // unchecked here.
    return SsoServiceLocator.logger;
  }

  @Override
  public final TelemetryEventListener getWebState() {
    TLSProvider provider = SsoServiceLocator.tlsProvider;
    return SsoServiceLocator.INSTANCE.getEventListener();
  }

  @Override
  public final ImageSource2 getNetworkConfig() {
    TLSProvider provider = SsoServiceLocator.tlsProvider;
    return SsoServiceLocator.INSTANCE.getFetchStepper();
  }

  /**
   * Builds a new SeamlessRepository on every call. Throws IllegalStateException when
   * identityTokenRepository is null, but noRedirectClientHolder is still requested first.
   */
  @Override
  public final AnalyticsHolder getDeviceInfo() {
    NoRedirectClientHolder authInteractor =
        SsoServiceLocator.INSTANCE.getNoRedirectClientHolder();
    IdentityTokenRepository tokenStorage = SsoServiceLocator.identityTokenRepository;
    if (tokenStorage == null) {
      throw new IllegalStateException("identityTokenRepository is null");
    } else {
      ImageSource2 sessionRepository =
          SsoServiceLocator.INSTANCE.getFetchStepper();
      TelemetryEventListener webState =
          SsoServiceLocator.INSTANCE.getEventListener();
      return new SeamlessRepository(authInteractor, tokenStorage, sessionRepository, webState);
    }
  }

  @Override
  public final ProfileCache getTokenStore() {
    TLSProvider provider = SsoServiceLocator.tlsProvider;
    return SsoServiceLocator.INSTANCE.getProfileCache();
  }
}
