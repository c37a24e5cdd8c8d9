/*
 * Builds CountersFeature objects for Dagger: get() asks the stored provider for a
 * LocalDataRepository on each call and passes it to newInstance, so each call yields a new
 * feature. create wraps a provider, and newInstance builds a feature directly from a repository
 * with no provider involved.
 */
package com.ub.smartresident.ui.main.counters.domain;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CountersFeature_Factory implements Factory<CountersFeature> {
  private final Provider<LocalDataRepository> localRepositoryProvider;

  private CountersFeature_Factory(Provider<LocalDataRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public CountersFeature get() {
    return newInstance(localRepositoryProvider.get());
  }

  public static CountersFeature_Factory create(
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new CountersFeature_Factory(localRepositoryProvider);
  }

  public static CountersFeature newInstance(LocalDataRepository localRepository) {
    return new CountersFeature(localRepository);
  }
}
