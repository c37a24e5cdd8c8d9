/*
 * Creates BidListViewModel instances for Dagger. The factory stores providers for the dashboard
 * repository and the intercom REST API. On each get() it draws one object from each provider and
 * passes them to the view model's constructor through newInstance.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid;

import com.ub.smartresident.backend.api.IntercomRestApi;
import com.ub.smartresident.data.repository.DashboardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BidListViewModel_Factory implements Factory<BidListViewModel> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<IntercomRestApi> intercomRestApiProvider;

  private BidListViewModel_Factory(Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<IntercomRestApi> intercomRestApiProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.intercomRestApiProvider = intercomRestApiProvider;
  }

  @Override
  public BidListViewModel get() {
    // Dependencies are fetched on every call. Two view models share the same repository or API
    // object only if that provider is scoped.
    return newInstance(dashboardRepositoryProvider.get(), intercomRestApiProvider.get());
  }

  public static BidListViewModel_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<IntercomRestApi> intercomRestApiProvider) {
    return new BidListViewModel_Factory(dashboardRepositoryProvider, intercomRestApiProvider);
  }

  public static BidListViewModel newInstance(DashboardRepository dashboardRepository,
      IntercomRestApi intercomRestApi) {
    return new BidListViewModel(dashboardRepository, intercomRestApi);
  }
}
