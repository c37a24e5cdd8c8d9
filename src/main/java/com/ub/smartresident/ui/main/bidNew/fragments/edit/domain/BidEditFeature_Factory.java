/*
 * Builds a BidEditFeature from three providers: a mapper, a local repository and a remote
 * repository. The create method stores the providers once. After that, each get call pulls one
 * value from every provider and passes them to newInstance, which calls the BidEditFeature
 * constructor.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit.domain;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BidEditFeature_Factory implements Factory<BidEditFeature> {
  private final Provider<BidEditMapper> bidEditMapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private BidEditFeature_Factory(Provider<BidEditMapper> bidEditMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    this.bidEditMapperProvider = bidEditMapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
  }

  @Override
  public BidEditFeature get() {
    // The providers are read in constructor order: mapper, local, then remote. Every get call asks
    // each provider again, so this class keeps no instance of its own.
    return newInstance(bidEditMapperProvider.get(), localRepositoryProvider.get(), remoteDataRepositoryProvider.get());
  }

  public static BidEditFeature_Factory create(
      Provider<BidEditMapper> bidEditMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    return new BidEditFeature_Factory(bidEditMapperProvider, localRepositoryProvider, remoteDataRepositoryProvider);
  }

  /**
   * This static path lets callers build a feature from ready values without going through any
   * provider.
   */
  public static BidEditFeature newInstance(BidEditMapper bidEditMapper,
      LocalDataRepository localRepository, RemoteDataRepository remoteDataRepository) {
    return new BidEditFeature(bidEditMapper, localRepository, remoteDataRepository);
  }
}
