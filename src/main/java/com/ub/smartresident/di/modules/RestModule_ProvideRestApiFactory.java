/*
 * Supplies a RestApi by passing an OkHttpClient from its provider to the module's provideRestApi
 * method, checking the result for null.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.RestApi;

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
    // Every get resolves the client and asks the module again; no instance is held.
    return provideRestApi(module, okHttpClientProvider.get());
  }

  public static RestModule_ProvideRestApiFactory create(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RestModule_ProvideRestApiFactory(module, okHttpClientProvider);
  }

  /**
   * Usable directly with an existing client; a null result throws NullPointerException.
   */
  public static RestApi provideRestApi(RestModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestApi(okHttpClient));
  }
}
