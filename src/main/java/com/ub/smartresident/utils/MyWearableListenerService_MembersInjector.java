/*
 * Fills the localDataRepository field of an existing MyWearableListenerService. injectMembers asks
 * the provider for a repository on each call and hands it to the static setter.
 */
package com.ub.smartresident.utils;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyWearableListenerService_MembersInjector implements MembersInjector<MyWearableListenerService> {
  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private MyWearableListenerService_MembersInjector(
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public void injectMembers(MyWearableListenerService instance) {
    // The provider is queried on every injection, so whether instances share a repository depends
    // on how it is bound.
    injectLocalDataRepository(instance, localDataRepositoryProvider.get());
  }

  public static MembersInjector<MyWearableListenerService> create(
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new MyWearableListenerService_MembersInjector(localDataRepositoryProvider);
  }

  public static void injectLocalDataRepository(MyWearableListenerService instance,
      LocalDataRepository localDataRepository) {
    // The direct field write requires the field to be visible from this package.
    instance.localDataRepository = localDataRepository;
  }
}
