package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

public final class RestModule_ProvideRestOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RestModule module;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private RestModule_ProvideRestOkHttpClientFactory(RestModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.module = module;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideRestOkHttpClient(module, localDataRepositoryProvider.get(), authenticatorProvider.get());
  }

  public static RestModule_ProvideRestOkHttpClientFactory create(RestModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new RestModule_ProvideRestOkHttpClientFactory(module, localDataRepositoryProvider, authenticatorProvider);
  }

  public static OkHttpClient provideRestOkHttpClient(RestModule instance,
      LocalDataRepository localDataRepository, Authenticator authenticator) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestOkHttpClient(localDataRepository, authenticator));
  }
}
