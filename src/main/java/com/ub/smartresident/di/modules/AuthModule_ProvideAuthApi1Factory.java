package com.ub.smartresident.di.modules;

import com.ub.smartresidentworker.backend.api.AuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;

public final class AuthModule_ProvideAuthApi1Factory implements Factory<AuthApi> {
  private final AuthModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private AuthModule_ProvideAuthApi1Factory(AuthModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi1(module, okHttpClientProvider.get());
  }

  public static AuthModule_ProvideAuthApi1Factory create(AuthModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new AuthModule_ProvideAuthApi1Factory(module, okHttpClientProvider);
  }

  public static AuthApi provideAuthApi1(AuthModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi1(okHttpClient));
  }
}
