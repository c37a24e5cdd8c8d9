/*
 * Builds PhoneFeature objects for Dagger from three providers: a local repository, a remote
 * repository and a PhoneMapper. Callers obtain the factory through create, which stores the
 * providers. Each get call then pulls one value from every provider and hands them to newInstance,
 * which calls the PhoneFeature constructor.
 */
package com.ub.smartresident.ui.main.root.phoneNew.domain;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhoneFeature_Factory implements Factory<PhoneFeature> {
  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private final Provider<PhoneMapper> phoneMapperProvider;

  private PhoneFeature_Factory(Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<PhoneMapper> phoneMapperProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    this.phoneMapperProvider = phoneMapperProvider;
  }

  @Override
  public PhoneFeature get() {
    // The three providers are queried in constructor-argument order on every call, so this factory
    // caches no PhoneFeature between calls.
    return newInstance(localRepositoryProvider.get(), remoteDataRepositoryProvider.get(), phoneMapperProvider.get());
  }

  public static PhoneFeature_Factory create(
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<PhoneMapper> phoneMapperProvider) {
    return new PhoneFeature_Factory(localRepositoryProvider, remoteDataRepositoryProvider, phoneMapperProvider);
  }

  /**
   * Lets a caller that already holds all three dependencies build a PhoneFeature without any
   * providers.
   */
  public static PhoneFeature newInstance(LocalDataRepository localRepository,
      RemoteDataRepository remoteDataRepository, PhoneMapper phoneMapper) {
    return new PhoneFeature(localRepository, remoteDataRepository, phoneMapper);
  }
}
