/*
 * Builds CallsViewModel instances. Each get call pulls a CallsFeature from the held provider and
 * passes it to newInstance, so the dependency is resolved when a view model is requested.
 */
package com.ub.smartresident.ui.main.more.fragments.calls;

import com.ub.smartresident.ui.main.more.fragments.calls.domain.CallsFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CallsViewModel_Factory implements Factory<CallsViewModel> {
  private final Provider<CallsFeature> featureProvider;

  private CallsViewModel_Factory(Provider<CallsFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public CallsViewModel get() {
    return newInstance(featureProvider.get());
  }

  public static CallsViewModel_Factory create(Provider<CallsFeature> featureProvider) {
    return new CallsViewModel_Factory(featureProvider);
  }

  /**
   * Static path that builds a view model from a ready feature without a provider.
   */
  public static CallsViewModel newInstance(CallsFeature feature) {
    return new CallsViewModel(feature);
  }
}
