/*
 * Produces an OkHttpClient from a LocalDataRepository via AuthModule.provideAuthOkHttpClient.
 * create stores the module and the repository provider. get() resolves the repository and calls
 * the static provideAuthOkHttpClient, where the null check on the module's result happens.
 */
package com.ub.smartresidentworker.di.modules;

import com.ub.smartresidentworker.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class AuthModule_ProvideAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AuthModule module;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private AuthModule_ProvideAuthOkHttpClientFactory(AuthModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.module = module;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves the repository and builds through the module again, and this factory
    // holds no client between calls.
    return provideAuthOkHttpClient(module, localDataRepositoryProvider.get());
  }

  public static AuthModule_ProvideAuthOkHttpClientFactory create(AuthModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new AuthModule_ProvideAuthOkHttpClientFactory(module, localDataRepositoryProvider);
  }

  public static OkHttpClient provideAuthOkHttpClient(AuthModule instance,
      LocalDataRepository localDataRepository) {
    // Throws NullPointerException when the module returns null, so callers of get() never receive
    // a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthOkHttpClient(localDataRepository));
  }
}
