/*
 * Builds BidFeature objects for Dagger from four providers: a BidMapper and the local, remote and
 * intercom repositories. The providers are captured once when the factory is made. Each get call
 * then asks every provider for its current value and hands the four values to the BidFeature
 * constructor. Whether features share a repository depends on how that provider is bound.
 */
package com.ub.smartresident.ui.main.bidNew.domain;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.repositories.intercom.IntercomRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BidFeature_Factory implements Factory<BidFeature> {
  /**
   * Providers are stored instead of values, so each dependency is only resolved when get runs, not
   * when the factory is built.
   */
  private final Provider<BidMapper> bidMapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private BidFeature_Factory(Provider<BidMapper> bidMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider) {
    this.bidMapperProvider = bidMapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
  }

  @Override
  public BidFeature get() {
    // The argument order must match the BidFeature constructor exactly: mapper, local, remote,
    // then intercom.
    return newInstance(bidMapperProvider.get(), localRepositoryProvider.get(), remoteDataRepositoryProvider.get(), intercomRepositoryProvider.get());
  }

  public static BidFeature_Factory create(Provider<BidMapper> bidMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider) {
    return new BidFeature_Factory(bidMapperProvider, localRepositoryProvider, remoteDataRepositoryProvider, intercomRepositoryProvider);
  }

  /**
   * Lets callers build a feature directly when all four dependencies are already in hand, without
   * any providers.
   */
  public static BidFeature newInstance(BidMapper bidMapper, LocalDataRepository localRepository,
      RemoteDataRepository remoteDataRepository, IntercomRepository intercomRepository) {
    return new BidFeature(bidMapper, localRepository, remoteDataRepository, intercomRepository);
  }
}
