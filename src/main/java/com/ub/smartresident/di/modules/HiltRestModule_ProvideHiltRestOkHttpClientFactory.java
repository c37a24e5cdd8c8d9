package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

public final class HiltRestModule_ProvideHiltRestOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HiltRestModule module;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private HiltRestModule_ProvideHiltRestOkHttpClientFactory(HiltRestModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.module = module;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHiltRestOkHttpClient(module, localDataRepositoryProvider.get(), authenticatorProvider.get());
  }

  public static HiltRestModule_ProvideHiltRestOkHttpClientFactory create(HiltRestModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new HiltRestModule_ProvideHiltRestOkHttpClientFactory(module, localDataRepositoryProvider, authenticatorProvider);
  }

  public static OkHttpClient provideHiltRestOkHttpClient(HiltRestModule instance,
      LocalDataRepository localDataRepository, Authenticator authenticator) {
    return Preconditions.checkNotNullFromProvides(instance.provideHiltRestOkHttpClient(localDataRepository, authenticator));
  }
}
