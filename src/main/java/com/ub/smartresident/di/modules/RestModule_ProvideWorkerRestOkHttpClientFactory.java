package com.ub.smartresident.di.modules;

import com.ub.smartresidentworker.repositories.AuthDataRepository;
import com.ub.smartresidentworker.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideWorkerRestOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RestModule module;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<AuthDataRepository> authRepositoryProvider;

  private RestModule_ProvideWorkerRestOkHttpClientFactory(RestModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<AuthDataRepository> authRepositoryProvider) {
    this.module = module;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideWorkerRestOkHttpClient(module, localDataRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static RestModule_ProvideWorkerRestOkHttpClientFactory create(RestModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<AuthDataRepository> authRepositoryProvider) {
    return new RestModule_ProvideWorkerRestOkHttpClientFactory(module, localDataRepositoryProvider, authRepositoryProvider);
  }

  public static OkHttpClient provideWorkerRestOkHttpClient(RestModule instance,
      LocalDataRepository localDataRepository, AuthDataRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkerRestOkHttpClient(localDataRepository, authRepository));
  }
}
