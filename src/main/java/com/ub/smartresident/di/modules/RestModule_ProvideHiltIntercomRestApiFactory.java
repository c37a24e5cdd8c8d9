/*
 * Supplies an IntercomRestApi via the module's provideHiltIntercomRestApi method, using an
 * OkHttpClient taken from its provider. It mirrors the factory that calls
 * provideDaggerIntercomRestApi, differing only in the module method it calls.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.IntercomRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideHiltIntercomRestApiFactory implements Factory<IntercomRestApi> {
  private final RestModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private RestModule_ProvideHiltIntercomRestApiFactory(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public IntercomRestApi get() {
    // The client is resolved at call time, so each get uses whatever the provider returns at that
    // moment.
    return provideHiltIntercomRestApi(module, okHttpClientProvider.get());
  }

  public static RestModule_ProvideHiltIntercomRestApiFactory create(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RestModule_ProvideHiltIntercomRestApiFactory(module, okHttpClientProvider);
  }

  public static IntercomRestApi provideHiltIntercomRestApi(RestModule instance,
      OkHttpClient okHttpClient) {
    // A null result from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHiltIntercomRestApi(okHttpClient));
  }
}
