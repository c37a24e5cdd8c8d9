/*
 * Supplies BidEditViewModel instances to Dagger. Each get call fetches a BidEditFeature from the
 * stored provider and passes it to the view model constructor.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit;

import com.ub.smartresident.ui.main.bidNew.fragments.edit.domain.BidEditFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BidEditViewModel_Factory implements Factory<BidEditViewModel> {
  private final Provider<BidEditFeature> featureProvider;

  private BidEditViewModel_Factory(Provider<BidEditFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public BidEditViewModel get() {
    // The feature is resolved per call, so view models share one feature only when its binding is
    // scoped.
    return newInstance(featureProvider.get());
  }

  public static BidEditViewModel_Factory create(Provider<BidEditFeature> featureProvider) {
    return new BidEditViewModel_Factory(featureProvider);
  }

  public static BidEditViewModel newInstance(BidEditFeature feature) {
    return new BidEditViewModel(feature);
  }
}
