/*
 * Produces CountersStatisticsFeature objects for Dagger from providers for a statistics mapper, a
 * remote repository and a local repository. create() stores the three providers. get() queries
 * them in constructor order on every call and forwards the values to newInstance, which calls the
 * feature constructor. No instance is cached here.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.domain;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CountersStatisticsFeature_Factory implements Factory<CountersStatisticsFeature> {
  private final Provider<CountersStatisticsMapper> countersStatisticsMapperProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  /**
   * Private, so instances come only through create().
   */
  private CountersStatisticsFeature_Factory(
      Provider<CountersStatisticsMapper> countersStatisticsMapperProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.countersStatisticsMapperProvider = countersStatisticsMapperProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public CountersStatisticsFeature get() {
    return newInstance(countersStatisticsMapperProvider.get(), remoteRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static CountersStatisticsFeature_Factory create(
      Provider<CountersStatisticsMapper> countersStatisticsMapperProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new CountersStatisticsFeature_Factory(countersStatisticsMapperProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  /**
   * Usable directly with concrete arguments. The argument order must match the
   * CountersStatisticsFeature constructor: mapper, remote repository, local repository.
   */
  public static CountersStatisticsFeature newInstance(
      CountersStatisticsMapper countersStatisticsMapper, RemoteDataRepository remoteRepository,
      LocalDataRepository localRepository) {
    return new CountersStatisticsFeature(countersStatisticsMapper, remoteRepository, localRepository);
  }
}
