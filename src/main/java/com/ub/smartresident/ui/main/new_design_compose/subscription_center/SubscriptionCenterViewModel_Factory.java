/*
 * Builds SubscriptionCenterViewModel instances for the Dagger graph from four providers: a
 * dashboard repository, local and remote data repositories, and a refresh-token gateway. create
 * stores the providers, and get resolves each one and hands the results to newInstance, which
 * calls the constructor.
 */
package com.ub.smartresident.ui.main.new_design_compose.subscription_center;

import com.ub.smartresident.data.repository.DashboardRepository;
import com.ub.smartresident.interactor.auth.RefreshTokenGateway;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubscriptionCenterViewModel_Factory implements Factory<SubscriptionCenterViewModel> {
  /**
   * Each provider field is final and set once in the constructor; the factory holds providers
   * rather than resolved objects, so resolution waits until get.
   */
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private final Provider<RefreshTokenGateway> refreshTokenGatewayProvider;

  private SubscriptionCenterViewModel_Factory(
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<RefreshTokenGateway> refreshTokenGatewayProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    this.refreshTokenGatewayProvider = refreshTokenGatewayProvider;
  }

  @Override
  public SubscriptionCenterViewModel get() {
    // Providers are resolved left to right in the constructor's parameter order; because all four
    // types differ, any mix-up in argument order fails at compile time.
    return newInstance(dashboardRepositoryProvider.get(), localDataRepositoryProvider.get(), remoteDataRepositoryProvider.get(), refreshTokenGatewayProvider.get());
  }

  public static SubscriptionCenterViewModel_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<RefreshTokenGateway> refreshTokenGatewayProvider) {
    // This is the only way to obtain the factory, since the constructor is private.
    return new SubscriptionCenterViewModel_Factory(dashboardRepositoryProvider, localDataRepositoryProvider, remoteDataRepositoryProvider, refreshTokenGatewayProvider);
  }

  public static SubscriptionCenterViewModel newInstance(DashboardRepository dashboardRepository,
      LocalDataRepository localDataRepository, RemoteDataRepository remoteDataRepository,
      RefreshTokenGateway refreshTokenGateway) {
    return new SubscriptionCenterViewModel(dashboardRepository, localDataRepository, remoteDataRepository, refreshTokenGateway);
  }
}
