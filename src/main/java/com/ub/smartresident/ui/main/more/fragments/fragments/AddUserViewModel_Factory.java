/*
 * Supplies AddUserViewModel instances to Dagger, each built around an AddUserFeature taken from
 * the stored provider.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments;

import com.ub.smartresident.ui.main.more.fragments.fragments.domain.AddUserFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddUserViewModel_Factory implements Factory<AddUserViewModel> {
  private final Provider<AddUserFeature> featureProvider;

  private AddUserViewModel_Factory(Provider<AddUserFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  /**
   * Fetches a feature on every call and wraps it in a new view model, so this factory never reuses
   * an AddUserViewModel.
   */
  @Override
  public AddUserViewModel get() {
    return newInstance(featureProvider.get());
  }

  public static AddUserViewModel_Factory create(Provider<AddUserFeature> featureProvider) {
    return new AddUserViewModel_Factory(featureProvider);
  }

  public static AddUserViewModel newInstance(AddUserFeature feature) {
    return new AddUserViewModel(feature);
  }
}
