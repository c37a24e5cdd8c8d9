/*
 * Supplies BillArchiveListViewModel objects to Dagger and Hilt. The create method keeps a provider
 * of BillArchiveListFeature, and every get call takes one feature from it and passes it to
 * newInstance, which builds the view model.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList;

import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain.BillArchiveListFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BillArchiveListViewModel_Factory implements Factory<BillArchiveListViewModel> {
  private final Provider<BillArchiveListFeature> featureProvider;

  private BillArchiveListViewModel_Factory(Provider<BillArchiveListFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public BillArchiveListViewModel get() {
    // A new view model is built on every call, because this factory keeps no instance.
    return newInstance(featureProvider.get());
  }

  public static BillArchiveListViewModel_Factory create(
      Provider<BillArchiveListFeature> featureProvider) {
    return new BillArchiveListViewModel_Factory(featureProvider);
  }

  public static BillArchiveListViewModel newInstance(BillArchiveListFeature feature) {
    return new BillArchiveListViewModel(feature);
  }
}
