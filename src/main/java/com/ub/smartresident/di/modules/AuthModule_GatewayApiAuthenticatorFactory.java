package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.interceptors.auth.RestApiAuthenticatorGateway;
import com.ub.smartresident.interactor.auth.RefreshTokenGateway;
import com.ub.smartresident.repositories.LocalDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthModule_GatewayApiAuthenticatorFactory implements Factory<RestApiAuthenticatorGateway> {
  private final AuthModule module;

  private final Provider<RefreshTokenGateway> refreshTokenProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private AuthModule_GatewayApiAuthenticatorFactory(AuthModule module, Provider<RefreshTokenGateway> refreshTokenProvider, Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.module = module;
    this.refreshTokenProvider = refreshTokenProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public RestApiAuthenticatorGateway get() {
    return gatewayApiAuthenticator(module, refreshTokenProvider.get(), localDataRepositoryProvider.get());
  }

  public static AuthModule_GatewayApiAuthenticatorFactory create(AuthModule module, Provider<RefreshTokenGateway> refreshTokenProvider, Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new AuthModule_GatewayApiAuthenticatorFactory(module, refreshTokenProvider, localDataRepositoryProvider);
  }

  public static RestApiAuthenticatorGateway gatewayApiAuthenticator(AuthModule instance, RefreshTokenGateway refreshToken, LocalDataRepository localDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.gatewayApiAuthenticator(refreshToken, localDataRepository));
  }
}
