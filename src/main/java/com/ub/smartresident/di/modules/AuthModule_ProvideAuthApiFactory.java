package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.AuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;

public final class AuthModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final AuthModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private AuthModule_ProvideAuthApiFactory(AuthModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(module, okHttpClientProvider.get());
  }

  public static AuthModule_ProvideAuthApiFactory create(AuthModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new AuthModule_ProvideAuthApiFactory(module, okHttpClientProvider);
  }

  public static AuthApi provideAuthApi(AuthModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(okHttpClient));
  }
}
