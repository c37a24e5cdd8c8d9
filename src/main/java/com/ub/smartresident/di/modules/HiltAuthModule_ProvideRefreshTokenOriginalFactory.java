package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.AuthApi;
import com.ub.smartresident.interactor.auth.RefreshTokenOriginal;
import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HiltAuthModule_ProvideRefreshTokenOriginalFactory implements Factory<RefreshTokenOriginal> {
  private final HiltAuthModule module;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<AuthApi> apiProvider;

  private HiltAuthModule_ProvideRefreshTokenOriginalFactory(HiltAuthModule module,
      Provider<LocalDataRepository> localRepositoryProvider, Provider<AuthApi> apiProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RefreshTokenOriginal get() {
    return provideRefreshTokenOriginal(module, localRepositoryProvider.get(), apiProvider.get());
  }

  public static HiltAuthModule_ProvideRefreshTokenOriginalFactory create(HiltAuthModule module,
      Provider<LocalDataRepository> localRepositoryProvider, Provider<AuthApi> apiProvider) {
    return new HiltAuthModule_ProvideRefreshTokenOriginalFactory(module, localRepositoryProvider, apiProvider);
  }

  public static RefreshTokenOriginal provideRefreshTokenOriginal(HiltAuthModule instance,
      LocalDataRepository localRepository, AuthApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshTokenOriginal(localRepository, api));
  }
}
