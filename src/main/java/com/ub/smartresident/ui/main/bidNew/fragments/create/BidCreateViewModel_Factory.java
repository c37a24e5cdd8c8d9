/*
 * Supplies BidCreateViewModel instances to Dagger. Each get call fetches a BidCreateFeature from
 * the stored provider and passes it to the view model constructor.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create;

import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BidCreateViewModel_Factory implements Factory<BidCreateViewModel> {
  private final Provider<BidCreateFeature> featureProvider;

  private BidCreateViewModel_Factory(Provider<BidCreateFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public BidCreateViewModel get() {
    // The feature is resolved on every call, so two view models share one feature only if its
    // binding is scoped.
    return newInstance(featureProvider.get());
  }

  public static BidCreateViewModel_Factory create(Provider<BidCreateFeature> featureProvider) {
    return new BidCreateViewModel_Factory(featureProvider);
  }

  public static BidCreateViewModel newInstance(BidCreateFeature feature) {
    return new BidCreateViewModel(feature);
  }
}
