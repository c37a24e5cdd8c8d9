package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;

public final class AuthModule_ProvideAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AuthModule module;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private AuthModule_ProvideAuthOkHttpClientFactory(AuthModule module, Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.module = module;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideAuthOkHttpClient(module, localDataRepositoryProvider.get());
  }

  public static AuthModule_ProvideAuthOkHttpClientFactory create(AuthModule module, Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new AuthModule_ProvideAuthOkHttpClientFactory(module, localDataRepositoryProvider);
  }

  public static OkHttpClient provideAuthOkHttpClient(AuthModule instance, LocalDataRepository localDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthOkHttpClient(localDataRepository));
  }
}
