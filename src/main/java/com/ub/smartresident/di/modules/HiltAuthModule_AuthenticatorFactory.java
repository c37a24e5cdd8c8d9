package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.interceptors.auth.RestApiAuthenticatorGateway;
import com.ub.smartresident.backend.interceptors.auth.RestApiAuthenticatorOriginal;
import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Authenticator;

public final class HiltAuthModule_AuthenticatorFactory implements Factory<Authenticator> {
  private final HiltAuthModule module;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<RestApiAuthenticatorGateway> apiAuthenticatorGatewayProvider;

  private final Provider<RestApiAuthenticatorOriginal> originalApiAuthenticatorProvider;

  private HiltAuthModule_AuthenticatorFactory(HiltAuthModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<RestApiAuthenticatorGateway> apiAuthenticatorGatewayProvider,
      Provider<RestApiAuthenticatorOriginal> originalApiAuthenticatorProvider) {
    this.module = module;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.apiAuthenticatorGatewayProvider = apiAuthenticatorGatewayProvider;
    this.originalApiAuthenticatorProvider = originalApiAuthenticatorProvider;
  }

  @Override
  public Authenticator get() {
    return authenticator(module, localDataRepositoryProvider.get(), apiAuthenticatorGatewayProvider.get(), originalApiAuthenticatorProvider.get());
  }

  public static HiltAuthModule_AuthenticatorFactory create(HiltAuthModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<RestApiAuthenticatorGateway> apiAuthenticatorGatewayProvider,
      Provider<RestApiAuthenticatorOriginal> originalApiAuthenticatorProvider) {
    return new HiltAuthModule_AuthenticatorFactory(module, localDataRepositoryProvider, apiAuthenticatorGatewayProvider, originalApiAuthenticatorProvider);
  }

  public static Authenticator authenticator(HiltAuthModule instance,
      LocalDataRepository localDataRepository, RestApiAuthenticatorGateway apiAuthenticatorGateway,
      RestApiAuthenticatorOriginal originalApiAuthenticator) {
    return Preconditions.checkNotNullFromProvides(instance.authenticator(localDataRepository, apiAuthenticatorGateway, originalApiAuthenticator));
  }
}
