/*
 * Builds NewCountersFeature objects for Dagger from a RemoteDataRepository provider. create stores
 * the provider, and each get() call asks it for a repository and hands that to newInstance, which
 * calls the constructor directly.
 */
package com.ub.smartresident.ui.main.counters.fragments.NewCounters;

import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewCountersFeature_Factory implements Factory<NewCountersFeature> {
  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private NewCountersFeature_Factory(Provider<RemoteDataRepository> remoteRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public NewCountersFeature get() {
    // The provider is asked again on every call, so whether several features share one repository
    // depends on how that provider is scoped.
    return newInstance(remoteRepositoryProvider.get());
  }

  public static NewCountersFeature_Factory create(
      Provider<RemoteDataRepository> remoteRepositoryProvider) {
    return new NewCountersFeature_Factory(remoteRepositoryProvider);
  }

  public static NewCountersFeature newInstance(RemoteDataRepository remoteRepository) {
    return new NewCountersFeature(remoteRepository);
  }
}
