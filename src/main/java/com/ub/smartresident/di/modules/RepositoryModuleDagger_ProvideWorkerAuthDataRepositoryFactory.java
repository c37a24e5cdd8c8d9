package com.ub.smartresident.di.modules;

import com.ub.smartresidentworker.backend.api.AuthApi;
import com.ub.smartresidentworker.repositories.AuthDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModuleDagger_ProvideWorkerAuthDataRepositoryFactory implements Factory<AuthDataRepository> {
  private final RepositoryModuleDagger module;

  private final Provider<AuthApi> restApiProvider;

  private RepositoryModuleDagger_ProvideWorkerAuthDataRepositoryFactory(RepositoryModuleDagger module,
      Provider<AuthApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public AuthDataRepository get() {
    return provideWorkerAuthDataRepository(module, restApiProvider.get());
  }

  public static RepositoryModuleDagger_ProvideWorkerAuthDataRepositoryFactory create(
      RepositoryModuleDagger module, Provider<AuthApi> restApiProvider) {
    return new RepositoryModuleDagger_ProvideWorkerAuthDataRepositoryFactory(module, restApiProvider);
  }

  public static AuthDataRepository provideWorkerAuthDataRepository(RepositoryModuleDagger instance,
      AuthApi restApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkerAuthDataRepository(restApi));
  }
}
