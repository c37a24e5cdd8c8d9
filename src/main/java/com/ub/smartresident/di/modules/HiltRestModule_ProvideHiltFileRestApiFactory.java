package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.FileRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class HiltRestModule_ProvideHiltFileRestApiFactory implements Factory<FileRestApi> {
  private final HiltRestModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private HiltRestModule_ProvideHiltFileRestApiFactory(HiltRestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public FileRestApi get() {
    return provideHiltFileRestApi(module, okHttpClientProvider.get());
  }

  public static HiltRestModule_ProvideHiltFileRestApiFactory create(HiltRestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new HiltRestModule_ProvideHiltFileRestApiFactory(module, okHttpClientProvider);
  }

  public static FileRestApi provideHiltFileRestApi(HiltRestModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideHiltFileRestApi(okHttpClient));
  }
}
