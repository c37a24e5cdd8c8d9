/*
 * Supplies BidReadViewModel instances. The create method wraps a BidReadFeature provider, and get
 * resolves that provider and hands the feature to newInstance, which calls the constructor.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.read;

import com.ub.smartresident.ui.main.bidNew.fragments.read.domain.BidReadFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BidReadViewModel_Factory implements Factory<BidReadViewModel> {
  private final Provider<BidReadFeature> featureProvider;

  private BidReadViewModel_Factory(Provider<BidReadFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public BidReadViewModel get() {
    // Each call builds a new view model and queries the feature provider again.
    return newInstance(featureProvider.get());
  }

  public static BidReadViewModel_Factory create(Provider<BidReadFeature> featureProvider) {
    return new BidReadViewModel_Factory(featureProvider);
  }

  public static BidReadViewModel newInstance(BidReadFeature feature) {
    return new BidReadViewModel(feature);
  }
}
