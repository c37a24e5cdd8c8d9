/*
 * Builds GuestSettingsViewModel instances for Dagger from two providers that create captures once,
 * since the constructor is private. Each get asks both providers for a value and passes the API
 * and repository, in that order, to newInstance, which calls the view model constructor.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings;

import com.ub.smartresident.data.remote.api.DashboardApi;
import com.ub.smartresident.data.repository.DashboardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GuestSettingsViewModel_Factory implements Factory<GuestSettingsViewModel> {
  private final Provider<DashboardApi> apiProvider;

  private final Provider<DashboardRepository> repositoryProvider;

  private GuestSettingsViewModel_Factory(Provider<DashboardApi> apiProvider,
      Provider<DashboardRepository> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GuestSettingsViewModel get() {
    // Whether separate view models share one API or repository object depends on how these
    // providers are scoped.
    return newInstance(apiProvider.get(), repositoryProvider.get());
  }

  public static GuestSettingsViewModel_Factory create(Provider<DashboardApi> apiProvider,
      Provider<DashboardRepository> repositoryProvider) {
    return new GuestSettingsViewModel_Factory(apiProvider, repositoryProvider);
  }

  public static GuestSettingsViewModel newInstance(DashboardApi api, DashboardRepository repository) {
    return new GuestSettingsViewModel(api, repository);
  }
}
