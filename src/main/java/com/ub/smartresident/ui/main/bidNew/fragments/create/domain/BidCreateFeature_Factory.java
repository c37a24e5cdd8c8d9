/*
 * Builds BidCreateFeature objects for Dagger from four providers: a BidCreateMapper and the local,
 * remote and intercom repositories. The providers are captured once when the factory is made. On
 * each get call, every provider is asked for its current value, and the four values are passed to
 * the BidCreateFeature constructor. Whether two features share a repository depends on how each
 * provider is bound elsewhere.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.domain;

import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.repositories.intercom.IntercomRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BidCreateFeature_Factory implements Factory<BidCreateFeature> {
  /**
   * Providers are held instead of resolved values, so lookup is deferred until get runs rather
   * than happening at construction.
   */
  private final Provider<BidCreateMapper> bidCreateMapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private BidCreateFeature_Factory(Provider<BidCreateMapper> bidCreateMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider) {
    this.bidCreateMapperProvider = bidCreateMapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
  }

  @Override
  public BidCreateFeature get() {
    // The argument order must match the BidCreateFeature constructor exactly: mapper, local,
    // remote, then intercom.
    return newInstance(bidCreateMapperProvider.get(), localRepositoryProvider.get(), remoteDataRepositoryProvider.get(), intercomRepositoryProvider.get());
  }

  public static BidCreateFeature_Factory create(
      Provider<BidCreateMapper> bidCreateMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider) {
    return new BidCreateFeature_Factory(bidCreateMapperProvider, localRepositoryProvider, remoteDataRepositoryProvider, intercomRepositoryProvider);
  }

  /**
   * Lets callers build a feature directly when the mapper and the three repositories are already
   * available, with no providers involved.
   */
  public static BidCreateFeature newInstance(BidCreateMapper bidCreateMapper,
      LocalDataRepository localRepository, RemoteDataRepository remoteDataRepository,
      IntercomRepository intercomRepository) {
    return new BidCreateFeature(bidCreateMapper, localRepository, remoteDataRepository, intercomRepository);
  }
}
