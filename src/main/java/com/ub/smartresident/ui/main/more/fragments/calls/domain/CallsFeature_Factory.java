/*
 * Builds a CallsFeature for Dagger from four providers: the remote data repository, the local data
 * repository, the dashboard API and the dashboard repository. create stores the providers once.
 * Each get call then pulls one value from every provider and hands them to newInstance, which
 * passes them to the CallsFeature constructor in that fixed order. Whether the pulled values are
 * shared or fresh depends on how each provider is scoped, not on this class.
 */
package com.ub.smartresident.ui.main.more.fragments.calls.domain;

import com.ub.smartresident.data.remote.api.DashboardApi;
import com.ub.smartresident.data.repository.DashboardRepository;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CallsFeature_Factory implements Factory<CallsFeature> {
  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<DashboardApi> dashboardApiProvider;

  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private CallsFeature_Factory(Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<DashboardApi> dashboardApiProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.dashboardApiProvider = dashboardApiProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  /**
   * Calls each provider's get in turn, so a failure in any provider surfaces here before
   * CallsFeature is built. Nothing is cached, so every call yields a new CallsFeature.
   */
  @Override
  public CallsFeature get() {
    return newInstance(remoteDataRepositoryProvider.get(), localDataRepositoryProvider.get(), dashboardApiProvider.get(), dashboardRepositoryProvider.get());
  }

  public static CallsFeature_Factory create(
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<DashboardApi> dashboardApiProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    return new CallsFeature_Factory(remoteDataRepositoryProvider, localDataRepositoryProvider, dashboardApiProvider, dashboardRepositoryProvider);
  }

  public static CallsFeature newInstance(RemoteDataRepository remoteDataRepository,
      LocalDataRepository localDataRepository, DashboardApi dashboardApi,
      DashboardRepository dashboardRepository) {
    return new CallsFeature(remoteDataRepository, localDataRepository, dashboardApi, dashboardRepository);
  }
}
