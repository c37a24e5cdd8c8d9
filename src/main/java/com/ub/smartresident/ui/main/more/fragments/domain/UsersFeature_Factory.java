/*
 * Builds a UsersFeature for Dagger from three providers: a UsersMapper, the remote data repository
 * and the local data repository. create stores the providers. Each get pulls one value from every
 * provider and passes them to newInstance, which forwards them to the UsersFeature constructor in
 * mapper, remote, local order.
 */
package com.ub.smartresident.ui.main.more.fragments.domain;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UsersFeature_Factory implements Factory<UsersFeature> {
  private final Provider<UsersMapper> usersMapperProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private UsersFeature_Factory(Provider<UsersMapper> usersMapperProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.usersMapperProvider = usersMapperProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public UsersFeature get() {
    return newInstance(usersMapperProvider.get(), remoteDataRepositoryProvider.get(), localDataRepositoryProvider.get());
  }

  public static UsersFeature_Factory create(Provider<UsersMapper> usersMapperProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new UsersFeature_Factory(usersMapperProvider, remoteDataRepositoryProvider, localDataRepositoryProvider);
  }

  /**
   * Lets callers build a UsersFeature from values they already hold, without going through the
   * providers. The arguments must stay in the order the constructor expects.
   */
  public static UsersFeature newInstance(UsersMapper usersMapper,
      RemoteDataRepository remoteDataRepository, LocalDataRepository localDataRepository) {
    return new UsersFeature(usersMapper, remoteDataRepository, localDataRepository);
  }
}
