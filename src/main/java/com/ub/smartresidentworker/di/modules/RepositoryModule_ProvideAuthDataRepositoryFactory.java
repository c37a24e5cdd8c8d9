/*
 * Builds an AuthDataRepository from an AuthApi through RepositoryModule. create stores the module
 * and the API provider. get() resolves the API first and only then calls the static
 * provideAuthDataRepository, which throws NullPointerException if the module returns null.
 */
package com.ub.smartresidentworker.di.modules;

import com.ub.smartresidentworker.backend.api.AuthApi;
import com.ub.smartresidentworker.repositories.AuthDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvideAuthDataRepositoryFactory implements Factory<AuthDataRepository> {
  private final RepositoryModule module;

  /**
   * Holds a provider rather than an AuthApi, so the API is looked up at each get() instead of when
   * the factory is created.
   */
  private final Provider<AuthApi> restApiProvider;

  private RepositoryModule_ProvideAuthDataRepositoryFactory(RepositoryModule module,
      Provider<AuthApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public AuthDataRepository get() {
    return provideAuthDataRepository(module, restApiProvider.get());
  }

  public static RepositoryModule_ProvideAuthDataRepositoryFactory create(RepositoryModule module,
      Provider<AuthApi> restApiProvider) {
    return new RepositoryModule_ProvideAuthDataRepositoryFactory(module, restApiProvider);
  }

  public static AuthDataRepository provideAuthDataRepository(RepositoryModule instance,
      AuthApi restApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthDataRepository(restApi));
  }
}
