package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.AuthApiGateway;
import com.ub.smartresident.interactor.auth.RefreshTokenGateway;
import com.ub.smartresident.repositories.LocalDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthModule_RefreshTokenGatewayFactory implements Factory<RefreshTokenGateway> {
  private final AuthModule module;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<AuthApiGateway> apiProvider;

  private AuthModule_RefreshTokenGatewayFactory(AuthModule module, Provider<LocalDataRepository> localRepositoryProvider, Provider<AuthApiGateway> apiProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RefreshTokenGateway get() {
    return refreshTokenGateway(module, localRepositoryProvider.get(), apiProvider.get());
  }

  public static AuthModule_RefreshTokenGatewayFactory create(AuthModule module, Provider<LocalDataRepository> localRepositoryProvider, Provider<AuthApiGateway> apiProvider) {
    return new AuthModule_RefreshTokenGatewayFactory(module, localRepositoryProvider, apiProvider);
  }

  public static RefreshTokenGateway refreshTokenGateway(AuthModule instance, LocalDataRepository localRepository, AuthApiGateway api) {
    return Preconditions.checkNotNullFromProvides(instance.refreshTokenGateway(localRepository, api));
  }
}
