package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.RestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class HiltRestModule_ProvideHiltRestVDomeApiFactory implements Factory<RestApi> {
  private final HiltRestModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private HiltRestModule_ProvideHiltRestVDomeApiFactory(HiltRestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RestApi get() {
    return provideHiltRestVDomeApi(module, okHttpClientProvider.get());
  }

  public static HiltRestModule_ProvideHiltRestVDomeApiFactory create(HiltRestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new HiltRestModule_ProvideHiltRestVDomeApiFactory(module, okHttpClientProvider);
  }

  public static RestApi provideHiltRestVDomeApi(HiltRestModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideHiltRestVDomeApi(okHttpClient));
  }
}
