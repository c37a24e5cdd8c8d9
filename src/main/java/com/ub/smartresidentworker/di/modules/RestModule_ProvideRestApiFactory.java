/*
 * Builds a RestApi by passing an OkHttpClient from its provider to RestModule.provideRestApi, and
 * refuses a null result.
 */
package com.ub.smartresidentworker.di.modules;

import com.ub.smartresidentworker.backend.api.RestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideRestApiFactory implements Factory<RestApi> {
  private final RestModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private RestModule_ProvideRestApiFactory(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RestApi get() {
    // Every get() fetches a client again and calls the module method again, so any sharing of one
    // RestApi must be arranged by whatever holds this factory.
    return provideRestApi(module, okHttpClientProvider.get());
  }

  public static RestModule_ProvideRestApiFactory create(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RestModule_ProvideRestApiFactory(module, okHttpClientProvider);
  }

  public static RestApi provideRestApi(RestModule instance, OkHttpClient okHttpClient) {
    // A null from the module method throws a NullPointerException here rather than reaching
    // whoever asked for the RestApi.
    return Preconditions.checkNotNullFromProvides(instance.provideRestApi(okHttpClient));
  }
}
