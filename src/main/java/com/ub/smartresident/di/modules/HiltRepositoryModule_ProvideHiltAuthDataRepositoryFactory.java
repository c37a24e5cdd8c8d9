package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.AuthApi;
import com.ub.smartresident.repositories.AuthDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HiltRepositoryModule_ProvideHiltAuthDataRepositoryFactory implements Factory<AuthDataRepository> {
  private final HiltRepositoryModule module;

  private final Provider<AuthApi> restApiProvider;

  private HiltRepositoryModule_ProvideHiltAuthDataRepositoryFactory(HiltRepositoryModule module,
      Provider<AuthApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public AuthDataRepository get() {
    return provideHiltAuthDataRepository(module, restApiProvider.get());
  }

  public static HiltRepositoryModule_ProvideHiltAuthDataRepositoryFactory create(
      HiltRepositoryModule module, Provider<AuthApi> restApiProvider) {
    return new HiltRepositoryModule_ProvideHiltAuthDataRepositoryFactory(module, restApiProvider);
  }

  public static AuthDataRepository provideHiltAuthDataRepository(HiltRepositoryModule instance,
      AuthApi restApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideHiltAuthDataRepository(restApi));
  }
}
