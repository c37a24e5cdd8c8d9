package com.ub.smartresident.di.modules;

import com.ub.smartresident.data.remote.api.DashboardApi;
import com.ub.smartresident.data.repository.DashboardRepository;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.ui.main.more.fragments.calls.domain.CallsFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideCallsFeatureFactory implements Factory<CallsFeature> {
  private final ViewModelModule module;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<DashboardApi> dashboardApiProvider;

  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private ViewModelModule_ProvideCallsFeatureFactory(ViewModelModule module,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<DashboardApi> dashboardApiProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    this.module = module;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.dashboardApiProvider = dashboardApiProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public CallsFeature get() {
    return provideCallsFeature(module, remoteDataRepositoryProvider.get(), localRepositoryProvider.get(), dashboardApiProvider.get(), dashboardRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideCallsFeatureFactory create(ViewModelModule module,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<DashboardApi> dashboardApiProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    return new ViewModelModule_ProvideCallsFeatureFactory(module, remoteDataRepositoryProvider, localRepositoryProvider, dashboardApiProvider, dashboardRepositoryProvider);
  }

  public static CallsFeature provideCallsFeature(ViewModelModule instance,
      RemoteDataRepository remoteDataRepository, LocalDataRepository localRepository,
      DashboardApi dashboardApi, DashboardRepository dashboardRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCallsFeature(remoteDataRepository, localRepository, dashboardApi, dashboardRepository));
  }
}
