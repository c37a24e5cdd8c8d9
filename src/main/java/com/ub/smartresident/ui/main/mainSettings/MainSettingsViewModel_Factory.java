/*
 * Dagger factory for MainSettingsViewModel. create() wraps a provider of MainSettingsFeature. Each
 * get() asks that provider for a feature and passes it to newInstance, which calls the
 * constructor.
 */
package com.ub.smartresident.ui.main.mainSettings;

import com.ub.smartresident.ui.main.mainSettings.domain.MainSettingsFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainSettingsViewModel_Factory implements Factory<MainSettingsViewModel> {
  private final Provider<MainSettingsFeature> featureProvider;

  private MainSettingsViewModel_Factory(Provider<MainSettingsFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public MainSettingsViewModel get() {
    // Each call returns a new view model built with a feature just taken from the provider.
    return newInstance(featureProvider.get());
  }

  public static MainSettingsViewModel_Factory create(
      Provider<MainSettingsFeature> featureProvider) {
    return new MainSettingsViewModel_Factory(featureProvider);
  }

  public static MainSettingsViewModel newInstance(MainSettingsFeature feature) {
    return new MainSettingsViewModel(feature);
  }
}
