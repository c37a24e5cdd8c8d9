/*
 * Supplies the worker package's RestApi by passing an OkHttpClient from its provider to the
 * module's provideWorkerRestApi method. This RestApi comes from com.ub.smartresidentworker, so it
 * does not satisfy requests for the com.ub.smartresident RestApi.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresidentworker.backend.api.RestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideWorkerRestApiFactory implements Factory<RestApi> {
  private final RestModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private RestModule_ProvideWorkerRestApiFactory(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RestApi get() {
    // The client lookup and the module call both repeat on every get.
    return provideWorkerRestApi(module, okHttpClientProvider.get());
  }

  /**
   * The only way to obtain this factory, since the constructor is private.
   */
  public static RestModule_ProvideWorkerRestApiFactory create(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RestModule_ProvideWorkerRestApiFactory(module, okHttpClientProvider);
  }

  public static RestApi provideWorkerRestApi(RestModule instance, OkHttpClient okHttpClient) {
    // A null from provideWorkerRestApi throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkerRestApi(okHttpClient));
  }
}
