/*
 * Supplies an OkHttpClient from the module's provideHiltVDomeRestOkHttpClient method, fed with a
 * LocalDataRepository and an okhttp Authenticator resolved from two providers. Its output type is
 * what the RestApi factories here consume, including the one calling provideHiltRestVDomeApi.
 */
package com.ub.smartresident.di.modules;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

public final class RestModule_ProvideHiltVDomeRestOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RestModule module;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  /**
   * Provider of the Authenticator; it is asked only after the local data provider returns.
   */
  private final Provider<Authenticator> authenticatorProvider;

  private RestModule_ProvideHiltVDomeRestOkHttpClientFactory(RestModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.module = module;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is stored between calls, so repeated get calls repeat both lookups and the module
    // call.
    return provideHiltVDomeRestOkHttpClient(module, localDataRepositoryProvider.get(), authenticatorProvider.get());
  }

  public static RestModule_ProvideHiltVDomeRestOkHttpClientFactory create(RestModule module,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new RestModule_ProvideHiltVDomeRestOkHttpClientFactory(module, localDataRepositoryProvider, authenticatorProvider);
  }

  public static OkHttpClient provideHiltVDomeRestOkHttpClient(RestModule instance,
      LocalDataRepository localRepository, Authenticator authenticator) {
    // A null from the module is rejected with NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideHiltVDomeRestOkHttpClient(localRepository, authenticator));
  }
}
