/*
 * Implements Dagger's Factory for CloudMessaging. create stores providers for the remote and local
 * repositories, and each get call takes one value from each provider and passes them to the
 * CloudMessaging constructor through newInstance.
 */
package com.ub.smartresidentworker.utils.notifications;

import com.ub.smartresidentworker.repositories.LocalDataRepository;
import com.ub.smartresidentworker.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CloudMessaging_Factory implements Factory<CloudMessaging> {
  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private CloudMessaging_Factory(Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public CloudMessaging get() {
    // Builds a new CloudMessaging on every call and asks both providers again each time.
    return newInstance(remoteDataRepositoryProvider.get(), localDataRepositoryProvider.get());
  }

  public static CloudMessaging_Factory create(
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new CloudMessaging_Factory(remoteDataRepositoryProvider, localDataRepositoryProvider);
  }

  /**
   * The arguments go remote first, then local, the same order as the CloudMessaging constructor.
   * Callers that already hold both repositories can use this method without the providers.
   */
  public static CloudMessaging newInstance(RemoteDataRepository remoteDataRepository,
      LocalDataRepository localDataRepository) {
    return new CloudMessaging(remoteDataRepository, localDataRepository);
  }
}
