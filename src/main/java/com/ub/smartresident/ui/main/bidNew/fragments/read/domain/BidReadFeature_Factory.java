/*
 * Builds a BidReadFeature from three providers: a mapper, a local repository and a remote
 * repository. The create method stores the providers once. After that, each get call pulls one
 * value from every provider and passes them to newInstance, which calls the BidReadFeature
 * constructor.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.read.domain;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BidReadFeature_Factory implements Factory<BidReadFeature> {
  private final Provider<BidReadMapper> bidReadMapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private BidReadFeature_Factory(Provider<BidReadMapper> bidReadMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    this.bidReadMapperProvider = bidReadMapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
  }

  @Override
  public BidReadFeature get() {
    // The providers are read in constructor order: mapper, local, then remote. Every get call asks
    // each provider again, so this class caches nothing.
    return newInstance(bidReadMapperProvider.get(), localRepositoryProvider.get(), remoteDataRepositoryProvider.get());
  }

  public static BidReadFeature_Factory create(Provider<BidReadMapper> bidReadMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    return new BidReadFeature_Factory(bidReadMapperProvider, localRepositoryProvider, remoteDataRepositoryProvider);
  }

  /**
   * This static path lets callers build a feature from ready values without any provider.
   */
  public static BidReadFeature newInstance(BidReadMapper bidReadMapper,
      LocalDataRepository localRepository, RemoteDataRepository remoteDataRepository) {
    return new BidReadFeature(bidReadMapper, localRepository, remoteDataRepository);
  }
}
