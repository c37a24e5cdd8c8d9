/*
 * Builds a PhoneViewModel from a PhoneFeature, taking a fresh feature from its provider on each
 * get.
 */
package com.ub.smartresident.ui.main.root.phoneNew;

import com.ub.smartresident.ui.main.root.phoneNew.domain.PhoneFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PhoneViewModel_Factory implements Factory<PhoneViewModel> {
  private final Provider<PhoneFeature> featureProvider;

  private PhoneViewModel_Factory(Provider<PhoneFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public PhoneViewModel get() {
    // Nothing is cached, so every get call constructs a new PhoneViewModel.
    return newInstance(featureProvider.get());
  }

  public static PhoneViewModel_Factory create(Provider<PhoneFeature> featureProvider) {
    return new PhoneViewModel_Factory(featureProvider);
  }

  // Builds the view model directly when a PhoneFeature is already at hand, with no provider
  // involved.
  public static PhoneViewModel newInstance(PhoneFeature feature) {
    return new PhoneViewModel(feature);
  }
}
