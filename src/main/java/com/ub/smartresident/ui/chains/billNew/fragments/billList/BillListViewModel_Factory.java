/*
 * Builds BillListViewModel instances for Dagger: create stores a BillListFeature provider, and
 * each get pulls a feature from it and passes it to newInstance, which calls the constructor.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billList;

import com.ub.smartresident.ui.chains.billNew.fragments.billList.domain.BillListFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BillListViewModel_Factory implements Factory<BillListViewModel> {
  private final Provider<BillListFeature> featureProvider;

  private BillListViewModel_Factory(Provider<BillListFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public BillListViewModel get() {
    // The feature is resolved at call time, so no view model exists until get is invoked.
    return newInstance(featureProvider.get());
  }

  public static BillListViewModel_Factory create(Provider<BillListFeature> featureProvider) {
    return new BillListViewModel_Factory(featureProvider);
  }

  public static BillListViewModel newInstance(BillListFeature feature) {
    return new BillListViewModel(feature);
  }
}
