/*
 * Supplies a FileRestApi by asking its provider for an OkHttpClient and passing it to the module's
 * provideFileRestApi method, with the result checked for null.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.FileRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideFileRestApiFactory implements Factory<FileRestApi> {
  private final RestModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private RestModule_ProvideFileRestApiFactory(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public FileRestApi get() {
    // Each get repeats the provider lookup and the module call; the factory holds no built
    // instance.
    return provideFileRestApi(module, okHttpClientProvider.get());
  }

  public static RestModule_ProvideFileRestApiFactory create(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RestModule_ProvideFileRestApiFactory(module, okHttpClientProvider);
  }

  /**
   * Usable without a factory when the caller already has the client; a null from the module throws
   * NullPointerException.
   */
  public static FileRestApi provideFileRestApi(RestModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileRestApi(okHttpClient));
  }
}
