/*
 * Builds BillDetailsFeature objects for Dagger from a mapper, a local data repository and a remote
 * data repository. The providers passed to create are kept, and each get call asks all three of
 * them once. It hands the results to newInstance, which calls the feature constructor in that same
 * argument order.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails.domain;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BillDetailsFeature_Factory implements Factory<BillDetailsFeature> {
  private final Provider<BillDetailsMapper> mapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private BillDetailsFeature_Factory(Provider<BillDetailsMapper> mapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    this.mapperProvider = mapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
  }

  @Override
  public BillDetailsFeature get() {
    // Each call constructs a new feature, and the three providers are read left to right in
    // constructor order.
    return newInstance(mapperProvider.get(), localRepositoryProvider.get(), remoteDataRepositoryProvider.get());
  }

  public static BillDetailsFeature_Factory create(Provider<BillDetailsMapper> mapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    return new BillDetailsFeature_Factory(mapperProvider, localRepositoryProvider, remoteDataRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already have the three dependencies resolved.
   */
  public static BillDetailsFeature newInstance(BillDetailsMapper mapper,
      LocalDataRepository localRepository, RemoteDataRepository remoteDataRepository) {
    return new BillDetailsFeature(mapper, localRepository, remoteDataRepository);
  }
}
