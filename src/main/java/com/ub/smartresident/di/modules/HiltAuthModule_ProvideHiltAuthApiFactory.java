package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class HiltAuthModule_ProvideHiltAuthApiFactory implements Factory<AuthApi> {
  private final HiltAuthModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private HiltAuthModule_ProvideHiltAuthApiFactory(HiltAuthModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AuthApi get() {
    return provideHiltAuthApi(module, okHttpClientProvider.get());
  }

  public static HiltAuthModule_ProvideHiltAuthApiFactory create(HiltAuthModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new HiltAuthModule_ProvideHiltAuthApiFactory(module, okHttpClientProvider);
  }

  public static AuthApi provideHiltAuthApi(HiltAuthModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideHiltAuthApi(okHttpClient));
  }
}
