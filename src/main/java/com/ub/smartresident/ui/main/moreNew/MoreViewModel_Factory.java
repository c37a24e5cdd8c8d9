/*
 * Dagger factory for MoreViewModel. It keeps one MoreFeature provider, and each get() builds a new
 * MoreViewModel around a feature taken from that provider.
 */
package com.ub.smartresident.ui.main.moreNew;

import com.ub.smartresident.ui.main.moreNew.domain.MoreFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<MoreFeature> featureProvider;

  private MoreViewModel_Factory(Provider<MoreFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public MoreViewModel get() {
    return newInstance(featureProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<MoreFeature> featureProvider) {
    return new MoreViewModel_Factory(featureProvider);
  }

  /**
   * Constructs the view model from a feature that has already been obtained, with no provider.
   */
  public static MoreViewModel newInstance(MoreFeature feature) {
    return new MoreViewModel(feature);
  }
}
