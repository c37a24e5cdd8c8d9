package com.ub.smartresident.di.modules;

import com.ub.smartresidentworker.backend.api.FileRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * This FileRestApi is the com.ub.smartresidentworker type, not the com.ub.smartresident one with
 * the same simple name. The two bindings cannot stand in for each other.
 */
public final class RestModule_ProvideFileRestApi1Factory implements Factory<FileRestApi> {
  private final RestModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private RestModule_ProvideFileRestApi1Factory(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public FileRestApi get() {
    return provideFileRestApi1(module, okHttpClientProvider.get());
  }

  public static RestModule_ProvideFileRestApi1Factory create(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RestModule_ProvideFileRestApi1Factory(module, okHttpClientProvider);
  }

  public static FileRestApi provideFileRestApi1(RestModule instance, OkHttpClient okHttpClient) {
    // If provideFileRestApi1 returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFileRestApi1(okHttpClient));
  }
}
