/*
 * Supplies an OkHttpClient from the module's provideWorkerFileRestOkHttpClient method, given a
 * LocalDataRepository and an AuthDataRepository, both from the com.ub.smartresidentworker package.
 * Unlike the other client factories here, it takes an auth repository rather than an okhttp
 * Authenticator. Whatever the module does with the auth data happens inside that method.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresidentworker.repositories.AuthDataRepository;
import com.ub.smartresidentworker.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideWorkerFileRestOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RestModule module;

  /**
   * Local data repository from the worker package; the com.ub.smartresident LocalDataRepository is
   * a different type and cannot be bound here.
   */
  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  /**
   * Auth repository handed to the module in the slot where the other client factories pass an
   * Authenticator.
   */
  private final Provider<AuthDataRepository> authRepositoryProvider;

  private RestModule_ProvideWorkerFileRestOkHttpClientFactory(RestModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<AuthDataRepository> authRepositoryProvider) {
    this.module = module;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // The local data provider is queried before the auth provider, and a new client is requested
    // on every call.
    return provideWorkerFileRestOkHttpClient(module, localDataRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static RestModule_ProvideWorkerFileRestOkHttpClientFactory create(RestModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<AuthDataRepository> authRepositoryProvider) {
    return new RestModule_ProvideWorkerFileRestOkHttpClientFactory(module, localDataRepositoryProvider, authRepositoryProvider);
  }

  public static OkHttpClient provideWorkerFileRestOkHttpClient(RestModule instance,
      LocalDataRepository localDataRepository, AuthDataRepository authRepository) {
    // A null from provideWorkerFileRestOkHttpClient throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkerFileRestOkHttpClient(localDataRepository, authRepository));
  }
}
