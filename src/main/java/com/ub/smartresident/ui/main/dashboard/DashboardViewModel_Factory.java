/*
 * Builds DashboardViewModel instances: create stores a DashboardFeature provider, and each get
 * call asks that provider for a feature and passes it through newInstance to the view model's
 * constructor.
 */
package com.ub.smartresident.ui.main.dashboard;

import com.ub.smartresident.ui.main.dashboard.domain.DashboardFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<DashboardFeature> featureProvider;

  private DashboardViewModel_Factory(Provider<DashboardFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The provider is asked again on every call, so whether two view models share one feature
    // depends on that provider, not on this factory.
    return newInstance(featureProvider.get());
  }

  public static DashboardViewModel_Factory create(Provider<DashboardFeature> featureProvider) {
    return new DashboardViewModel_Factory(featureProvider);
  }

  public static DashboardViewModel newInstance(DashboardFeature feature) {
    return new DashboardViewModel(feature);
  }
}
