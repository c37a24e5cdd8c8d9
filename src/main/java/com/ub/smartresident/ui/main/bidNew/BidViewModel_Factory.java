/*
 * Builds BidViewModel instances, each from a BidFeature obtained from the stored provider at get()
 * time. create wires the provider in. newInstance builds a view model from a feature that is
 * already available.
 */
package com.ub.smartresident.ui.main.bidNew;

import com.ub.smartresident.ui.main.bidNew.domain.BidFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BidViewModel_Factory implements Factory<BidViewModel> {
  private final Provider<BidFeature> featureProvider;

  private BidViewModel_Factory(Provider<BidFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public BidViewModel get() {
    // A new view model is made on every call.
    return newInstance(featureProvider.get());
  }

  public static BidViewModel_Factory create(Provider<BidFeature> featureProvider) {
    return new BidViewModel_Factory(featureProvider);
  }

  public static BidViewModel newInstance(BidFeature feature) {
    return new BidViewModel(feature);
  }
}
