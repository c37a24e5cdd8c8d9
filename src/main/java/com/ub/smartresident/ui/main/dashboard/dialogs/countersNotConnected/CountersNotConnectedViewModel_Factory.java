/*
 * Builds CountersNotConnectedViewModel instances: create stores a provider of
 * CountersNotConnectedFeature, and each get call takes a feature from that provider and passes it
 * through newInstance to the view model's constructor.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected;

import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.domain.CountersNotConnectedFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CountersNotConnectedViewModel_Factory implements Factory<CountersNotConnectedViewModel> {
  private final Provider<CountersNotConnectedFeature> featureProvider;

  private CountersNotConnectedViewModel_Factory(
      Provider<CountersNotConnectedFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public CountersNotConnectedViewModel get() {
    // The provider is asked again on each call, so whether two view models share one feature
    // depends on that provider's own behaviour.
    return newInstance(featureProvider.get());
  }

  public static CountersNotConnectedViewModel_Factory create(
      Provider<CountersNotConnectedFeature> featureProvider) {
    return new CountersNotConnectedViewModel_Factory(featureProvider);
  }

  // Lets a caller that already holds a feature build the view model directly; get also routes
  // through here.
  public static CountersNotConnectedViewModel newInstance(CountersNotConnectedFeature feature) {
    return new CountersNotConnectedViewModel(feature);
  }
}
