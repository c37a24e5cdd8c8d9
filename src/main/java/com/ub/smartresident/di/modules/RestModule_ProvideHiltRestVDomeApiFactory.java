/*
 * Supplies a RestApi through the module's provideHiltRestVDomeApi method, built from an
 * OkHttpClient taken from its provider. The factory keeps no built object, so each get makes a
 * fresh call to the module.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.RestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideHiltRestVDomeApiFactory implements Factory<RestApi> {
  private final RestModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private RestModule_ProvideHiltRestVDomeApiFactory(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RestApi get() {
    // The provider is asked for its client before the module method runs.
    return provideHiltRestVDomeApi(module, okHttpClientProvider.get());
  }

  public static RestModule_ProvideHiltRestVDomeApiFactory create(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RestModule_ProvideHiltRestVDomeApiFactory(module, okHttpClientProvider);
  }

  public static RestApi provideHiltRestVDomeApi(RestModule instance, OkHttpClient okHttpClient) {
    // A null RestApi from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHiltRestVDomeApi(okHttpClient));
  }
}
