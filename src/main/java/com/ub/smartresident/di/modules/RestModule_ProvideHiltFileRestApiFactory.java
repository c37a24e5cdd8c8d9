/*
 * Supplies a FileRestApi via the module's provideHiltFileRestApi method, using an OkHttpClient
 * pulled from its provider; create is the only way to build it.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.FileRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideHiltFileRestApiFactory implements Factory<FileRestApi> {
  private final RestModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private RestModule_ProvideHiltFileRestApiFactory(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public FileRestApi get() {
    // No caching: every get fetches a client and asks the module for a new FileRestApi.
    return provideHiltFileRestApi(module, okHttpClientProvider.get());
  }

  public static RestModule_ProvideHiltFileRestApiFactory create(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RestModule_ProvideHiltFileRestApiFactory(module, okHttpClientProvider);
  }

  public static FileRestApi provideHiltFileRestApi(RestModule instance, OkHttpClient okHttpClient) {
    // Static path for callers already holding a client; a null result from the module becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHiltFileRestApi(okHttpClient));
  }
}
