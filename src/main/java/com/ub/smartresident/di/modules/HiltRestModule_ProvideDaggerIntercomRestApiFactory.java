package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.IntercomRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class HiltRestModule_ProvideDaggerIntercomRestApiFactory implements Factory<IntercomRestApi> {
  private final HiltRestModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private HiltRestModule_ProvideDaggerIntercomRestApiFactory(HiltRestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public IntercomRestApi get() {
    return provideDaggerIntercomRestApi(module, okHttpClientProvider.get());
  }

  public static HiltRestModule_ProvideDaggerIntercomRestApiFactory create(HiltRestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new HiltRestModule_ProvideDaggerIntercomRestApiFactory(module, okHttpClientProvider);
  }

  public static IntercomRestApi provideDaggerIntercomRestApi(HiltRestModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideDaggerIntercomRestApi(okHttpClient));
  }
}
