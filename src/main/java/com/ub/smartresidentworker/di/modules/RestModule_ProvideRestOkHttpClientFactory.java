/*
 * Builds an OkHttpClient by passing a LocalDataRepository and an AuthDataRepository, each taken
 * from its own provider, to RestModule.provideRestOkHttpClient. The module method runs once per
 * get(), and a null result is refused.
 */
package com.ub.smartresidentworker.di.modules;

import com.ub.smartresidentworker.repositories.AuthDataRepository;
import com.ub.smartresidentworker.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideRestOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RestModule module;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<AuthDataRepository> authRepositoryProvider;

  private RestModule_ProvideRestOkHttpClientFactory(RestModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<AuthDataRepository> authRepositoryProvider) {
    this.module = module;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the local repository provider is asked before the
    // auth one on every call.
    return provideRestOkHttpClient(module, localDataRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static RestModule_ProvideRestOkHttpClientFactory create(RestModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<AuthDataRepository> authRepositoryProvider) {
    return new RestModule_ProvideRestOkHttpClientFactory(module, localDataRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Callers that already hold both repositories can call this directly and skip the providers.
   */
  public static OkHttpClient provideRestOkHttpClient(RestModule instance, LocalDataRepository localDataRepository, AuthDataRepository authRepository) {
    // A null client from the module throws a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideRestOkHttpClient(localDataRepository, authRepository));
  }
}
