/*
 * Creates BleSettingsViewModel from a single DashboardRepository provider, which is stored at
 * creation and resolved on each get() call, so every call builds a new view model.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.ble_settings;

import com.ub.smartresident.data.repository.DashboardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BleSettingsViewModel_Factory implements Factory<BleSettingsViewModel> {
  private final Provider<DashboardRepository> repositoryProvider;

  private BleSettingsViewModel_Factory(Provider<DashboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BleSettingsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BleSettingsViewModel_Factory create(
      Provider<DashboardRepository> repositoryProvider) {
    return new BleSettingsViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model without a provider.
   */
  public static BleSettingsViewModel newInstance(DashboardRepository repository) {
    return new BleSettingsViewModel(repository);
  }
}
