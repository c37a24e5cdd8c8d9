/*
 * Supplies IntercomHolderViewModel instances. create stores an IntercomHolderFeature provider, and
 * each get call pulls a feature from it and passes it to newInstance, which runs the constructor.
 */
package com.ub.smartresident.ui.main.intercomNew;

import com.ub.smartresident.ui.main.intercomNew.domain.IntercomHolderFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IntercomHolderViewModel_Factory implements Factory<IntercomHolderViewModel> {
  private final Provider<IntercomHolderFeature> featureProvider;

  private IntercomHolderViewModel_Factory(Provider<IntercomHolderFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public IntercomHolderViewModel get() {
    // A new view model is built on every call, while the feature may or may not be shared,
    // depending on the provider.
    return newInstance(featureProvider.get());
  }

  public static IntercomHolderViewModel_Factory create(
      Provider<IntercomHolderFeature> featureProvider) {
    return new IntercomHolderViewModel_Factory(featureProvider);
  }

  public static IntercomHolderViewModel newInstance(IntercomHolderFeature feature) {
    return new IntercomHolderViewModel(feature);
  }
}
