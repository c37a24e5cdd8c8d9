package com.ub.smartresident.di.modules;

import com.ub.smartresidentworker.repositories.LocalDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;

public final class AuthModule_ProvideAuthOkHttpClient1Factory implements Factory<OkHttpClient> {
  private final AuthModule module;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private AuthModule_ProvideAuthOkHttpClient1Factory(AuthModule module, Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.module = module;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideAuthOkHttpClient1(module, localDataRepositoryProvider.get());
  }

  public static AuthModule_ProvideAuthOkHttpClient1Factory create(AuthModule module, Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new AuthModule_ProvideAuthOkHttpClient1Factory(module, localDataRepositoryProvider);
  }

  public static OkHttpClient provideAuthOkHttpClient1(AuthModule instance, LocalDataRepository localDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthOkHttpClient1(localDataRepository));
  }
}
