/*
 * Supplies a FileRestApi built by RestModule from an OkHttpClient. create pairs the module with a
 * client provider. get() resolves the client and calls the static provideFileRestApi, where a null
 * module result becomes a NullPointerException.
 */
package com.ub.smartresidentworker.di.modules;

import com.ub.smartresidentworker.backend.api.FileRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideFileRestApiFactory implements Factory<FileRestApi> {
  private final RestModule module;

  /**
   * Which OkHttpClient this receives depends on how the provider passed to create was bound.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private RestModule_ProvideFileRestApiFactory(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public FileRestApi get() {
    return provideFileRestApi(module, okHttpClientProvider.get());
  }

  public static RestModule_ProvideFileRestApiFactory create(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RestModule_ProvideFileRestApiFactory(module, okHttpClientProvider);
  }

  public static FileRestApi provideFileRestApi(RestModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileRestApi(okHttpClient));
  }
}
