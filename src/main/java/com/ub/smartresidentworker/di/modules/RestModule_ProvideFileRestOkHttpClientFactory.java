/*
 * Builds an OkHttpClient from a LocalDataRepository and an AuthDataRepository through
 * RestModule.provideFileRestOkHttpClient. Both repositories are held as providers from create
 * until get(). get() resolves the local repository first, then the auth repository, and passes
 * them to the static method. That method can also be called with ready repositories, and it throws
 * NullPointerException if the module returns null.
 */
package com.ub.smartresidentworker.di.modules;

import com.ub.smartresidentworker.repositories.AuthDataRepository;
import com.ub.smartresidentworker.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideFileRestOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RestModule module;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<AuthDataRepository> authRepositoryProvider;

  private RestModule_ProvideFileRestOkHttpClientFactory(RestModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<AuthDataRepository> authRepositoryProvider) {
    this.module = module;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are asked on every call, so building this client also resolves the auth
    // repository each time, with no caching in between.
    return provideFileRestOkHttpClient(module, localDataRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static RestModule_ProvideFileRestOkHttpClientFactory create(RestModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<AuthDataRepository> authRepositoryProvider) {
    return new RestModule_ProvideFileRestOkHttpClientFactory(module, localDataRepositoryProvider, authRepositoryProvider);
  }

  public static OkHttpClient provideFileRestOkHttpClient(RestModule instance,
      LocalDataRepository localDataRepository, AuthDataRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileRestOkHttpClient(localDataRepository, authRepository));
  }
}
