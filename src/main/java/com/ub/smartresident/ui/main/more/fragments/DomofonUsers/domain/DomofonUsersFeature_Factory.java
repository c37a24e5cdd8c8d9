/*
 * Assembles a DomofonUsersFeature from three dependencies: a DomofonUsersMapper, a
 * RemoteDataRepository and a LocalDataRepository. Each get call asks every provider for a value,
 * in that order, and hands the values to newInstance. newInstance passes them to the constructor
 * in the same order.
 */
package com.ub.smartresident.ui.main.more.fragments.DomofonUsers.domain;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DomofonUsersFeature_Factory implements Factory<DomofonUsersFeature> {
  private final Provider<DomofonUsersMapper> usersMapperProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private DomofonUsersFeature_Factory(Provider<DomofonUsersMapper> usersMapperProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.usersMapperProvider = usersMapperProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public DomofonUsersFeature get() {
    // The providers are queried on every call, so whether the mapper and repositories are shared
    // or new is decided by the providers, not here.
    return newInstance(usersMapperProvider.get(), remoteDataRepositoryProvider.get(), localDataRepositoryProvider.get());
  }

  public static DomofonUsersFeature_Factory create(
      Provider<DomofonUsersMapper> usersMapperProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new DomofonUsersFeature_Factory(usersMapperProvider, remoteDataRepositoryProvider, localDataRepositoryProvider);
  }

  /**
   * Static path for building a feature from ready instances; the argument order must match the
   * constructor's.
   */
  public static DomofonUsersFeature newInstance(DomofonUsersMapper usersMapper,
      RemoteDataRepository remoteDataRepository, LocalDataRepository localDataRepository) {
    return new DomofonUsersFeature(usersMapper, remoteDataRepository, localDataRepository);
  }
}
