/*
 * Supplies an OkHttpClient through the module's provideHiltFileOkHttpClient method, feeding it a
 * LocalDataRepository and an okhttp Authenticator taken from two providers. Its inputs match those
 * of the file client factory alongside it; only the module method called differs.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

public final class RestModule_ProvideHiltFileOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RestModule module;

  /**
   * Source of the local data repository; it is queried once per get call.
   */
  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private RestModule_ProvideHiltFileOkHttpClientFactory(RestModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.module = module;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both dependencies are resolved at call time, local data first and then the authenticator,
    // and the module is asked for a new client each time.
    return provideHiltFileOkHttpClient(module, localDataRepositoryProvider.get(), authenticatorProvider.get());
  }

  public static RestModule_ProvideHiltFileOkHttpClientFactory create(RestModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new RestModule_ProvideHiltFileOkHttpClientFactory(module, localDataRepositoryProvider, authenticatorProvider);
  }

  public static OkHttpClient provideHiltFileOkHttpClient(RestModule instance,
      LocalDataRepository localRepository, Authenticator authenticator) {
    // The parameter is named localRepository here but has the same LocalDataRepository type; a
    // null client from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHiltFileOkHttpClient(localRepository, authenticator));
  }
}
