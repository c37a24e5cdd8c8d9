package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.AuthApi;
import com.ub.smartresident.repositories.AuthDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvideHiltAuthDataRepositoryFactory implements Factory<AuthDataRepository> {
  private final RepositoryModule module;

  private final Provider<AuthApi> restApiProvider;

  private RepositoryModule_ProvideHiltAuthDataRepositoryFactory(RepositoryModule module,
      Provider<AuthApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public AuthDataRepository get() {
    return provideHiltAuthDataRepository(module, restApiProvider.get());
  }

  public static RepositoryModule_ProvideHiltAuthDataRepositoryFactory create(
      RepositoryModule module, Provider<AuthApi> restApiProvider) {
    return new RepositoryModule_ProvideHiltAuthDataRepositoryFactory(module, restApiProvider);
  }

  public static AuthDataRepository provideHiltAuthDataRepository(RepositoryModule instance,
      AuthApi restApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideHiltAuthDataRepository(restApi));
  }
}
