/*
 * Supplies an OkHttpClient by calling okHttpClient() on the held SdkNetworkModule each time get()
 * runs; nothing is cached, so every call asks the module again.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class SdkNetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final SdkNetworkModule module;

  public SdkNetworkModule_OkHttpClientFactory(SdkNetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return okHttpClient(module);
  }

  public static SdkNetworkModule_OkHttpClientFactory create(SdkNetworkModule module) {
    return new SdkNetworkModule_OkHttpClientFactory(module);
  }

  public static OkHttpClient okHttpClient(SdkNetworkModule instance) {
    // A null client from the module raises NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient());
  }
}
