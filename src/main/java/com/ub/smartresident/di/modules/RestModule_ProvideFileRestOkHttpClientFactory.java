/*
 * Supplies an OkHttpClient by pulling a LocalDataRepository and an okhttp Authenticator from their
 * providers and passing both to the module's provideFileRestOkHttpClient method. The client built
 * here is the kind of value the FileRestApi factories take as input.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

public final class RestModule_ProvideFileRestOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RestModule module;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  /**
   * Authenticator that the module receives alongside the local data repository; this class only
   * forwards it.
   */
  private final Provider<Authenticator> authenticatorProvider;

  private RestModule_ProvideFileRestOkHttpClientFactory(RestModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.module = module;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The local data repository is fetched before the authenticator, so a failure in the first
    // provider means the second is never asked.
    return provideFileRestOkHttpClient(module, localDataRepositoryProvider.get(), authenticatorProvider.get());
  }

  public static RestModule_ProvideFileRestOkHttpClientFactory create(RestModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new RestModule_ProvideFileRestOkHttpClientFactory(module, localDataRepositoryProvider, authenticatorProvider);
  }

  public static OkHttpClient provideFileRestOkHttpClient(RestModule instance,
      LocalDataRepository localDataRepository, Authenticator authenticator) {
    // Throws NullPointerException here if the module returns null instead of a client.
    return Preconditions.checkNotNullFromProvides(instance.provideFileRestOkHttpClient(localDataRepository, authenticator));
  }
}
