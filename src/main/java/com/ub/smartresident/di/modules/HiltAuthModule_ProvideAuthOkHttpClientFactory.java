package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class HiltAuthModule_ProvideAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HiltAuthModule module;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private HiltAuthModule_ProvideAuthOkHttpClientFactory(HiltAuthModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.module = module;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideAuthOkHttpClient(module, localDataRepositoryProvider.get());
  }

  public static HiltAuthModule_ProvideAuthOkHttpClientFactory create(HiltAuthModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new HiltAuthModule_ProvideAuthOkHttpClientFactory(module, localDataRepositoryProvider);
  }

  public static OkHttpClient provideAuthOkHttpClient(HiltAuthModule instance,
      LocalDataRepository localDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthOkHttpClient(localDataRepository));
  }
}
