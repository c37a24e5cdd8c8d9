/*
 * Supplies an IntercomRestApi by pulling an OkHttpClient from its provider and passing it to the
 * module's provideDaggerIntercomRestApi method; the private constructor means instances come only
 * from create.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.IntercomRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideDaggerIntercomRestApiFactory implements Factory<IntercomRestApi> {
  private final RestModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private RestModule_ProvideDaggerIntercomRestApiFactory(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public IntercomRestApi get() {
    // Nothing is cached here: each get asks the provider for a client and the module for a new API
    // object.
    return provideDaggerIntercomRestApi(module, okHttpClientProvider.get());
  }

  public static RestModule_ProvideDaggerIntercomRestApiFactory create(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RestModule_ProvideDaggerIntercomRestApiFactory(module, okHttpClientProvider);
  }

  public static IntercomRestApi provideDaggerIntercomRestApi(RestModule instance,
      OkHttpClient okHttpClient) {
    // A null API from the module is turned into a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDaggerIntercomRestApi(okHttpClient));
  }
}
