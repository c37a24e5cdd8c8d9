/*
 * Builds BillPayHolderFeature objects for Dagger. The static create method stores one provider for
 * the mapper and one for the local data repository. Each get call then asks both providers for a
 * value and hands them to newInstance, which runs the feature's constructor.
 */
package com.ub.smartresident.ui.chains.billNew.domain;

import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BillPayHolderFeature_Factory implements Factory<BillPayHolderFeature> {
  private final Provider<BillPayHolderMapper> mapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private BillPayHolderFeature_Factory(Provider<BillPayHolderMapper> mapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    this.mapperProvider = mapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public BillPayHolderFeature get() {
    // Nothing is cached here, so each call builds a new feature from whatever the two providers
    // return at that moment.
    return newInstance(mapperProvider.get(), localRepositoryProvider.get());
  }

  public static BillPayHolderFeature_Factory create(
      Provider<BillPayHolderMapper> mapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider) {
    return new BillPayHolderFeature_Factory(mapperProvider, localRepositoryProvider);
  }

  public static BillPayHolderFeature newInstance(BillPayHolderMapper mapper,
      LocalDataRepository localRepository) {
    return new BillPayHolderFeature(mapper, localRepository);
  }
}
