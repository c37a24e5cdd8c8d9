/*
 * Supplies BillDetailsViewModel objects for Dagger and Hilt. The BillDetailsFeature provider kept
 * by create is asked once on each get, and that feature is passed to newInstance to build the view
 * model.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails;

import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.domain.BillDetailsFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BillDetailsViewModel_Factory implements Factory<BillDetailsViewModel> {
  private final Provider<BillDetailsFeature> featureProvider;

  private BillDetailsViewModel_Factory(Provider<BillDetailsFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public BillDetailsViewModel get() {
    // No instance is kept, so every call returns a new view model.
    return newInstance(featureProvider.get());
  }

  public static BillDetailsViewModel_Factory create(Provider<BillDetailsFeature> featureProvider) {
    return new BillDetailsViewModel_Factory(featureProvider);
  }

  public static BillDetailsViewModel newInstance(BillDetailsFeature feature) {
    return new BillDetailsViewModel(feature);
  }
}
