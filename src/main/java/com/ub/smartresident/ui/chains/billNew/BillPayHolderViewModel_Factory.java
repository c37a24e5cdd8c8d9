/*
 * Builds BillPayHolderViewModel instances from a BillPayHolderFeature. create keeps the feature
 * Provider. Each get call asks that provider for a feature and passes it to newInstance, which
 * calls the constructor, so every get returns a new view model.
 */
package com.ub.smartresident.ui.chains.billNew;

import com.ub.smartresident.ui.chains.billNew.domain.BillPayHolderFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BillPayHolderViewModel_Factory implements Factory<BillPayHolderViewModel> {
  private final Provider<BillPayHolderFeature> featureProvider;

  private BillPayHolderViewModel_Factory(Provider<BillPayHolderFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public BillPayHolderViewModel get() {
    return newInstance(featureProvider.get());
  }

  public static BillPayHolderViewModel_Factory create(Provider<BillPayHolderFeature> featureProvider) {
    return new BillPayHolderViewModel_Factory(featureProvider);
  }

  public static BillPayHolderViewModel newInstance(BillPayHolderFeature feature) {
    return new BillPayHolderViewModel(feature);
  }
}
