package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class HiltAuthModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final HiltAuthModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private HiltAuthModule_ProvideAuthApiFactory(HiltAuthModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(module, okHttpClientProvider.get());
  }

  public static HiltAuthModule_ProvideAuthApiFactory create(HiltAuthModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new HiltAuthModule_ProvideAuthApiFactory(module, okHttpClientProvider);
  }

  public static AuthApi provideAuthApi(HiltAuthModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(okHttpClient));
  }
}
