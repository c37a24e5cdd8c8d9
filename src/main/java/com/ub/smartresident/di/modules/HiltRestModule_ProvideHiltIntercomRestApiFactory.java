package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.IntercomRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class HiltRestModule_ProvideHiltIntercomRestApiFactory implements Factory<IntercomRestApi> {
  private final HiltRestModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private HiltRestModule_ProvideHiltIntercomRestApiFactory(HiltRestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public IntercomRestApi get() {
    return provideHiltIntercomRestApi(module, okHttpClientProvider.get());
  }

  public static HiltRestModule_ProvideHiltIntercomRestApiFactory create(HiltRestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new HiltRestModule_ProvideHiltIntercomRestApiFactory(module, okHttpClientProvider);
  }

  public static IntercomRestApi provideHiltIntercomRestApi(HiltRestModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideHiltIntercomRestApi(okHttpClient));
  }
}
