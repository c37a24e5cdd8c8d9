package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.AuthApiGateway;
import com.ub.smartresident.interactor.auth.RefreshTokenGateway;
import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HiltAuthModule_RefreshTokenGatewayFactory implements Factory<RefreshTokenGateway> {
  private final HiltAuthModule module;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<AuthApiGateway> apiProvider;

  private HiltAuthModule_RefreshTokenGatewayFactory(HiltAuthModule module,
      Provider<LocalDataRepository> localRepositoryProvider, Provider<AuthApiGateway> apiProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RefreshTokenGateway get() {
    return refreshTokenGateway(module, localRepositoryProvider.get(), apiProvider.get());
  }

  public static HiltAuthModule_RefreshTokenGatewayFactory create(HiltAuthModule module,
      Provider<LocalDataRepository> localRepositoryProvider, Provider<AuthApiGateway> apiProvider) {
    return new HiltAuthModule_RefreshTokenGatewayFactory(module, localRepositoryProvider, apiProvider);
  }

  public static RefreshTokenGateway refreshTokenGateway(HiltAuthModule instance,
      LocalDataRepository localRepository, AuthApiGateway api) {
    return Preconditions.checkNotNullFromProvides(instance.refreshTokenGateway(localRepository, api));
  }
}
