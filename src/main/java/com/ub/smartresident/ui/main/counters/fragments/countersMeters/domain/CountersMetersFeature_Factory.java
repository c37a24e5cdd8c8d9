/*
 * Supplies CountersMetersFeature objects to Dagger from three providers: a mapper, a remote
 * repository and a local repository. The private constructor only stores the providers, so nothing
 * is resolved until get() runs. Each get() then reads all three providers and passes the results
 * to newInstance, which invokes the feature's constructor.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CountersMetersFeature_Factory implements Factory<CountersMetersFeature> {
  private final Provider<CountersMetersMapper> countersMetersMapperProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private CountersMetersFeature_Factory(
      Provider<CountersMetersMapper> countersMetersMapperProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.countersMetersMapperProvider = countersMetersMapperProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public CountersMetersFeature get() {
    // A new CountersMetersFeature is built on every call, because this factory caches no instance.
    // Any single-instance behavior must come from the binding's scope.
    return newInstance(countersMetersMapperProvider.get(), remoteRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static CountersMetersFeature_Factory create(
      Provider<CountersMetersMapper> countersMetersMapperProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new CountersMetersFeature_Factory(countersMetersMapperProvider, remoteRepositoryProvider, localRepositoryProvider);
  }

  /**
   * Static, so a caller holding concrete dependencies can build the feature without going through
   * providers.
   */
  public static CountersMetersFeature newInstance(CountersMetersMapper countersMetersMapper,
      RemoteDataRepository remoteRepository, LocalDataRepository localRepository) {
    return new CountersMetersFeature(countersMetersMapper, remoteRepository, localRepository);
  }
}
