package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.AuthApi;
import com.ub.smartresident.interactor.auth.RefreshTokenOriginal;
import com.ub.smartresident.repositories.LocalDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthModule_ProvideRefreshTokenOriginalFactory implements Factory<RefreshTokenOriginal> {
  private final AuthModule module;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<AuthApi> apiProvider;

  private AuthModule_ProvideRefreshTokenOriginalFactory(AuthModule module, Provider<LocalDataRepository> localRepositoryProvider, Provider<AuthApi> apiProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RefreshTokenOriginal get() {
    return provideRefreshTokenOriginal(module, localRepositoryProvider.get(), apiProvider.get());
  }

  public static AuthModule_ProvideRefreshTokenOriginalFactory create(AuthModule module, Provider<LocalDataRepository> localRepositoryProvider, Provider<AuthApi> apiProvider) {
    return new AuthModule_ProvideRefreshTokenOriginalFactory(module, localRepositoryProvider, apiProvider);
  }

  public static RefreshTokenOriginal provideRefreshTokenOriginal(AuthModule instance, LocalDataRepository localRepository, AuthApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshTokenOriginal(localRepository, api));
  }
}
