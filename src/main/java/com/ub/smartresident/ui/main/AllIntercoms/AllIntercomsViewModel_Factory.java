/*
 * Builds AllIntercomsViewModel instances, each from an AllIntercomsFeature taken from the stored
 * provider when get() is called. create wires the provider in. newInstance builds a view model
 * from a feature the caller already holds.
 */
package com.ub.smartresident.ui.main.AllIntercoms;

import com.ub.smartresident.ui.main.AllIntercoms.domain.AllIntercomsFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AllIntercomsViewModel_Factory implements Factory<AllIntercomsViewModel> {
  private final Provider<AllIntercomsFeature> featureProvider;

  private AllIntercomsViewModel_Factory(Provider<AllIntercomsFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public AllIntercomsViewModel get() {
    // Each call constructs a new view model, so nothing is cached here.
    return newInstance(featureProvider.get());
  }

  public static AllIntercomsViewModel_Factory create(Provider<AllIntercomsFeature> featureProvider) {
    return new AllIntercomsViewModel_Factory(featureProvider);
  }

  public static AllIntercomsViewModel newInstance(AllIntercomsFeature feature) {
    return new AllIntercomsViewModel(feature);
  }
}
