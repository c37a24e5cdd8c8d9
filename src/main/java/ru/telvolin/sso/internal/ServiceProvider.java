package ru.telvolin.sso.internal;

import ru.telvolin.sso.account.IdentityTokenRepository;
import ru.telvolin.sso.logger.SSOLogger;
import ru.telvolin.sso.network.tls.TLSProvider;

/**
 * Entry point for SDK components held by the service locator.
 */
public final class ServiceProvider implements SsoComponent {
  /**
   * Single shared instance; the class holds no state of its own, so every getter reads straight
   * from SsoServiceLocator.
   */
  public static final ServiceProvider instance = new ServiceProvider();

  /**
   * Method names don't match the locator fields they read, so follow the field. A cast throws
   * ClassCastException if the locator holds another type.
   */
  @Override
  public final SessionStore getAuthInteractor() {
    TLSProvider provider = SsoServiceLocator.tlsProvider;
    return (SessionStore) SsoServiceLocator.authInteractor.getValue();
  }

  @Override
  public final AccountRepositoryHolder getAccountsAdapterHolder() {
    TLSProvider provider = SsoServiceLocator.tlsProvider;
    return (AccountRepositoryHolder) SsoServiceLocator.pushService.getValue();
  }

  @Override
  public final IdentityTokenRepository getIdentityTokenRepository() {
    TLSProvider provider = SsoServiceLocator.tlsProvider;
    return SsoServiceLocator.identityTokenRepository;
  }

  @Override
  public final AppSettings getSessionStore() {
    TLSProvider provider = SsoServiceLocator.tlsProvider;
    return (AppSettings) SsoServiceLocator.webSession.getValue();
  }

  @Override
  public final SSOLogger getLogger() {
    TLSProvider provider = SsoServiceLocator.tlsProvider;
    return SsoServiceLocator.logger;
  }

  @Override
  public final TelemetryEventListener getWebState() {
    TLSProvider provider = SsoServiceLocator.tlsProvider;
    return (TelemetryEventListener) SsoServiceLocator.loginUseCase.getValue();
  }

  @Override
  public final ImageSource2 getNetworkConfig() {
    TLSProvider provider = SsoServiceLocator.tlsProvider;
    return (ImageSource2) SsoServiceLocator.sessionRepository.getValue();
  }

  /**
   * Builds a new SeamlessRepository on every call. Throws IllegalStateException when
   * identityTokenRepository is null, but httpClientHolder is still requested first.
   */
  @Override
  public final AnalyticsHolder getDeviceInfo() {
    HttpClientHolder2 authInteractor =
        (HttpClientHolder2) SsoServiceLocator.httpClientHolder.getValue();
    IdentityTokenRepository tokenStorage = SsoServiceLocator.identityTokenRepository;
    if (tokenStorage == null) {
      throw new IllegalStateException("identityTokenRepository is null");
    } else {
      ImageSource2 sessionRepository =
          (ImageSource2) SsoServiceLocator.sessionRepository.getValue();
      TelemetryEventListener webState =
          (TelemetryEventListener) SsoServiceLocator.loginUseCase.getValue();
      return new SeamlessRepository(authInteractor, tokenStorage, sessionRepository, webState);
    }
  }

  @Override
  public final ProfileCache getTokenStore() {
    TLSProvider provider = SsoServiceLocator.tlsProvider;
    return (ProfileCache) SsoServiceLocator.tokenStorage.getValue();
  }
}
