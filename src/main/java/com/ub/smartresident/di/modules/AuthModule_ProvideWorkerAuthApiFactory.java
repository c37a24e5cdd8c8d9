package com.ub.smartresident.di.modules;

import com.ub.smartresidentworker.backend.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class AuthModule_ProvideWorkerAuthApiFactory implements Factory<AuthApi> {
  private final AuthModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private AuthModule_ProvideWorkerAuthApiFactory(AuthModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AuthApi get() {
    return provideWorkerAuthApi(module, okHttpClientProvider.get());
  }

  public static AuthModule_ProvideWorkerAuthApiFactory create(AuthModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AuthModule_ProvideWorkerAuthApiFactory(module, okHttpClientProvider);
  }

  public static AuthApi provideWorkerAuthApi(AuthModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkerAuthApi(okHttpClient));
  }
}
