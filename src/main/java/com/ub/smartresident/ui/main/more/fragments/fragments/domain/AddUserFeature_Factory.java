/*
 * Builds AddUserFeature objects for Dagger from four dependencies: a mapper, the local data
 * repository, the user repository and the remote data repository. create() wraps the providers
 * once. Every later get() asks each provider for a value and hands the four results to
 * newInstance, which calls the AddUserFeature constructor in the same argument order.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.domain;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.repositories.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddUserFeature_Factory implements Factory<AddUserFeature> {
  private final Provider<AddUserMapper> addUserMapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  /**
   * The constructor is private, so a factory instance can only come from create().
   */
  private AddUserFeature_Factory(Provider<AddUserMapper> addUserMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    this.addUserMapperProvider = addUserMapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
  }

  @Override
  public AddUserFeature get() {
    // All four providers are queried on every call. If a binding is unscoped, each new feature
    // gets its own repository and mapper objects.
    return newInstance(addUserMapperProvider.get(), localRepositoryProvider.get(), userRepositoryProvider.get(), remoteDataRepositoryProvider.get());
  }

  public static AddUserFeature_Factory create(
      Provider<AddUserMapper> addUserMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    return new AddUserFeature_Factory(addUserMapperProvider, localRepositoryProvider, userRepositoryProvider, remoteDataRepositoryProvider);
  }

  /**
   * Constructs the feature from objects already in hand and needs no providers. It is usable
   * wherever the four dependencies exist outside the Dagger graph.
   */
  public static AddUserFeature newInstance(AddUserMapper addUserMapper,
      LocalDataRepository localRepository, UserRepository userRepository,
      RemoteDataRepository remoteDataRepository) {
    return new AddUserFeature(addUserMapper, localRepository, userRepository, remoteDataRepository);
  }
}
