package com.ub.smartresident.di.modules;

import com.ub.smartresidentworker.backend.api.AuthApi;
import com.ub.smartresidentworker.repositories.AuthDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModuleDagger_ProvideAuthDataRepository1Factory implements Factory<AuthDataRepository> {
  private final RepositoryModuleDagger module;

  private final Provider<AuthApi> restApiProvider;

  private RepositoryModuleDagger_ProvideAuthDataRepository1Factory(RepositoryModuleDagger module,
      Provider<AuthApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public AuthDataRepository get() {
    return provideAuthDataRepository1(module, restApiProvider.get());
  }

  public static RepositoryModuleDagger_ProvideAuthDataRepository1Factory create(
      RepositoryModuleDagger module, Provider<AuthApi> restApiProvider) {
    return new RepositoryModuleDagger_ProvideAuthDataRepository1Factory(module, restApiProvider);
  }

  public static AuthDataRepository provideAuthDataRepository1(RepositoryModuleDagger instance,
      AuthApi restApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthDataRepository1(restApi));
  }
}
