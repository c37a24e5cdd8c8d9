/*
 * Supplies an OkHttpClient for REST calls by passing a LocalDataRepository and an okhttp
 * Authenticator, each fetched from its provider, to the module's provideHiltRestOkHttpClient
 * method. The client it returns has the type that the RestApi factories take.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

public final class RestModule_ProvideHiltRestOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RestModule module;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  /**
   * Authenticator forwarded unchanged to the module together with the local repository.
   */
  private final Provider<Authenticator> authenticatorProvider;

  private RestModule_ProvideHiltRestOkHttpClientFactory(RestModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.module = module;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are resolved left to right, repository before authenticator, and the module builds
    // a new client on every call.
    return provideHiltRestOkHttpClient(module, localDataRepositoryProvider.get(), authenticatorProvider.get());
  }

  public static RestModule_ProvideHiltRestOkHttpClientFactory create(RestModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new RestModule_ProvideHiltRestOkHttpClientFactory(module, localDataRepositoryProvider, authenticatorProvider);
  }

  public static OkHttpClient provideHiltRestOkHttpClient(RestModule instance,
      LocalDataRepository localRepository, Authenticator authenticator) {
    // Static form for callers with both values in hand; a null client throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHiltRestOkHttpClient(localRepository, authenticator));
  }
}
