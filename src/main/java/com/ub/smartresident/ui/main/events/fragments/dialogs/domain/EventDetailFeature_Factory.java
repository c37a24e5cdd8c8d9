/*
 * Creates EventDetailFeature objects for Dagger from a RemoteDataRepository provider. get asks
 * that provider for a repository on each call and passes it to newInstance, which constructs the
 * feature, so each get returns a new feature.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs.domain;

import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventDetailFeature_Factory implements Factory<EventDetailFeature> {
  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private EventDetailFeature_Factory(
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
  }

  @Override
  public EventDetailFeature get() {
    // Whether the repository is shared or new depends on the provider's binding, not on this
    // factory.
    return newInstance(remoteDataRepositoryProvider.get());
  }

  public static EventDetailFeature_Factory create(
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    return new EventDetailFeature_Factory(remoteDataRepositoryProvider);
  }

  public static EventDetailFeature newInstance(RemoteDataRepository remoteDataRepository) {
    return new EventDetailFeature(remoteDataRepository);
  }
}
