/*
 * Supplies the FileRestApi type from the com.ub.smartresidentworker package, not the one from
 * com.ub.smartresident, by passing an OkHttpClient from its provider to the module's
 * provideWorkerFileRestApi method. The same RestModule therefore serves the API types of both
 * packages.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresidentworker.backend.api.FileRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * The class name follows the same pattern as the other FileRestApi factory, but the import decides
 * which FileRestApi this one produces.
 */
public final class RestModule_ProvideWorkerFileRestApiFactory implements Factory<FileRestApi> {
  private final RestModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private RestModule_ProvideWorkerFileRestApiFactory(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public FileRestApi get() {
    // The client is fetched on each get and the module is called each time; no result is cached.
    return provideWorkerFileRestApi(module, okHttpClientProvider.get());
  }

  public static RestModule_ProvideWorkerFileRestApiFactory create(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RestModule_ProvideWorkerFileRestApiFactory(module, okHttpClientProvider);
  }

  public static FileRestApi provideWorkerFileRestApi(RestModule instance, OkHttpClient okHttpClient) {
    // If provideWorkerFileRestApi returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkerFileRestApi(okHttpClient));
  }
}
