/*
 * Implements Dagger's MembersInjector for GpsService. It keeps one provider per repository, and
 * each injectMembers call asks both providers for a value and writes those values into the
 * service's fields. The static inject methods let a caller set one field directly when it already
 * holds the repository.
 */
package com.ub.smartresidentworker.utils.gpstraking.services;

import com.ub.smartresidentworker.repositories.LocalDataRepository;
import com.ub.smartresidentworker.repositories.RemoteDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GpsService_MembersInjector implements MembersInjector<GpsService> {
  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private GpsService_MembersInjector(
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
  }

  @Override
  public void injectMembers(GpsService instance) {
    // The providers are asked again on every injection, so whether instances are shared depends on
    // each provider's scoping. The local repository is set before the remote one.
    injectLocalDataRepository(instance, localDataRepositoryProvider.get());
    injectRemoteDataRepository(instance, remoteDataRepositoryProvider.get());
  }

  /**
   * The constructor is private, so this static method is the only way to build the injector.
   */
  public static MembersInjector<GpsService> create(
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    return new GpsService_MembersInjector(localDataRepositoryProvider, remoteDataRepositoryProvider);
  }

  public static void injectLocalDataRepository(GpsService instance,
      LocalDataRepository localDataRepository) {
    instance.localDataRepository = localDataRepository;
  }

  public static void injectRemoteDataRepository(GpsService instance,
      RemoteDataRepository remoteDataRepository) {
    instance.remoteDataRepository = remoteDataRepository;
  }
}
