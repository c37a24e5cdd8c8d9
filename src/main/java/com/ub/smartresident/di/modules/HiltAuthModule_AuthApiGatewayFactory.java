package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.AuthApiGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class HiltAuthModule_AuthApiGatewayFactory implements Factory<AuthApiGateway> {
  private final HiltAuthModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private HiltAuthModule_AuthApiGatewayFactory(HiltAuthModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AuthApiGateway get() {
    return authApiGateway(module, okHttpClientProvider.get());
  }

  public static HiltAuthModule_AuthApiGatewayFactory create(HiltAuthModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new HiltAuthModule_AuthApiGatewayFactory(module, okHttpClientProvider);
  }

  public static AuthApiGateway authApiGateway(HiltAuthModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.authApiGateway(okHttpClient));
  }
}
