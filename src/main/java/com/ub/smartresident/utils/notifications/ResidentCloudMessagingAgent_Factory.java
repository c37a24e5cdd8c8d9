/*
 * Creates ResidentCloudMessagingAgent from the remote and local data repositories. create stores
 * both providers. get asks each for a value and passes them to newInstance, which calls the
 * constructor, so each call produces a new agent even when the repositories are shared.
 */
package com.ub.smartresident.utils.notifications;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResidentCloudMessagingAgent_Factory implements Factory<ResidentCloudMessagingAgent> {
  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private ResidentCloudMessagingAgent_Factory(
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public ResidentCloudMessagingAgent get() {
    // The remote repository is fetched first, matching the constructor's parameter order.
    return newInstance(remoteDataRepositoryProvider.get(), localDataRepositoryProvider.get());
  }

  public static ResidentCloudMessagingAgent_Factory create(
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new ResidentCloudMessagingAgent_Factory(remoteDataRepositoryProvider, localDataRepositoryProvider);
  }

  public static ResidentCloudMessagingAgent newInstance(
      RemoteDataRepository remoteDataRepository, LocalDataRepository localDataRepository) {
    // Can be called directly when both repositories are already resolved, bypassing the providers.
    return new ResidentCloudMessagingAgent(remoteDataRepository, localDataRepository);
  }
}
