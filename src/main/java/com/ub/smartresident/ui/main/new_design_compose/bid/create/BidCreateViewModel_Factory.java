/*
 * Builds a BidCreateViewModel for Dagger by keeping one Provider per constructor argument and
 * reading them only when get is called. create wraps the three providers once. get pulls a
 * repository, an API client and a Context, in constructor order, and passes them to newInstance.
 * newInstance is the plain constructor call, so code outside the graph can also build the view
 * model from values it already holds.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.create;

import android.content.Context;

import com.ub.smartresident.backend.api.IntercomRestApi;
import com.ub.smartresident.data.repository.DashboardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BidCreateViewModel_Factory implements Factory<BidCreateViewModel> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<IntercomRestApi> intercomRestApiProvider;

  private final Provider<Context> appContextProvider;

  private BidCreateViewModel_Factory(Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<IntercomRestApi> intercomRestApiProvider,
      Provider<Context> appContextProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.intercomRestApiProvider = intercomRestApiProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public BidCreateViewModel get() {
    // Each call asks all three providers again and caches nothing here, so whether the arguments
    // are shared or fresh depends on how the graph scopes them.
    return newInstance(dashboardRepositoryProvider.get(), intercomRestApiProvider.get(), appContextProvider.get());
  }

  public static BidCreateViewModel_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<IntercomRestApi> intercomRestApiProvider, Provider<Context> appContextProvider) {
    return new BidCreateViewModel_Factory(dashboardRepositoryProvider, intercomRestApiProvider, appContextProvider);
  }

  public static BidCreateViewModel newInstance(DashboardRepository dashboardRepository,
      IntercomRestApi intercomRestApi, Context appContext) {
    return new BidCreateViewModel(dashboardRepository, intercomRestApi, appContext);
  }
}
