/*
 * Supplies PickObjectViewModel instances to Dagger, each built around a PickObjectFeature taken
 * from the stored provider.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject;

import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.domain.PickObjectFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PickObjectViewModel_Factory implements Factory<PickObjectViewModel> {
  private final Provider<PickObjectFeature> featureProvider;

  private PickObjectViewModel_Factory(Provider<PickObjectFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  /**
   * Fetches a feature on every call and wraps it in a new view model, so this factory never hands
   * out the same PickObjectViewModel twice.
   */
  @Override
  public PickObjectViewModel get() {
    return newInstance(featureProvider.get());
  }

  public static PickObjectViewModel_Factory create(Provider<PickObjectFeature> featureProvider) {
    return new PickObjectViewModel_Factory(featureProvider);
  }

  public static PickObjectViewModel newInstance(PickObjectFeature feature) {
    return new PickObjectViewModel(feature);
  }
}
