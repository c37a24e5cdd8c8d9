package com.ub.smartresident.di.modules;

import com.ub.smartresidentworker.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class AuthModule_ProvideWorkerAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AuthModule module;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private AuthModule_ProvideWorkerAuthOkHttpClientFactory(AuthModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.module = module;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideWorkerAuthOkHttpClient(module, localDataRepositoryProvider.get());
  }

  public static AuthModule_ProvideWorkerAuthOkHttpClientFactory create(AuthModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new AuthModule_ProvideWorkerAuthOkHttpClientFactory(module, localDataRepositoryProvider);
  }

  public static OkHttpClient provideWorkerAuthOkHttpClient(AuthModule instance,
      LocalDataRepository localDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkerAuthOkHttpClient(localDataRepository));
  }
}
