package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class HiltAuthModule_ProvideHiltAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HiltAuthModule module;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private HiltAuthModule_ProvideHiltAuthOkHttpClientFactory(HiltAuthModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.module = module;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHiltAuthOkHttpClient(module, localDataRepositoryProvider.get());
  }

  public static HiltAuthModule_ProvideHiltAuthOkHttpClientFactory create(HiltAuthModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new HiltAuthModule_ProvideHiltAuthOkHttpClientFactory(module, localDataRepositoryProvider);
  }

  public static OkHttpClient provideHiltAuthOkHttpClient(HiltAuthModule instance,
      LocalDataRepository localDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideHiltAuthOkHttpClient(localDataRepository));
  }
}
