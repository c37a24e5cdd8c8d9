/*
 * Builds BillArchiveListFeature objects for Dagger from three dependencies: a mapper, a local data
 * repository and a remote data repository. The create method stores one provider for each of them.
 * Each get call asks every provider once, in that order, and passes the three values to
 * newInstance, which calls the feature's constructor with them in the same order.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BillArchiveListFeature_Factory implements Factory<BillArchiveListFeature> {
  private final Provider<BillArchiveListMapper> mapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private BillArchiveListFeature_Factory(Provider<BillArchiveListMapper> mapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider) {
    this.mapperProvider = mapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public BillArchiveListFeature get() {
    // The providers are queried on every call, so each call yields a newly constructed feature.
    // The argument order must match newInstance's parameters.
    return newInstance(mapperProvider.get(), localRepositoryProvider.get(), remoteRepositoryProvider.get());
  }

  public static BillArchiveListFeature_Factory create(
      Provider<BillArchiveListMapper> mapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteRepositoryProvider) {
    return new BillArchiveListFeature_Factory(mapperProvider, localRepositoryProvider, remoteRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the feature directly, without
   * going through the providers.
   */
  public static BillArchiveListFeature newInstance(BillArchiveListMapper mapper,
      LocalDataRepository localRepository, RemoteDataRepository remoteRepository) {
    return new BillArchiveListFeature(mapper, localRepository, remoteRepository);
  }
}
