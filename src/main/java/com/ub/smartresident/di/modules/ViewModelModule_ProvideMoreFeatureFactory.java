package com.ub.smartresident.di.modules;

import com.ub.smartresident.data.repository.DashboardRepository;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.repositories.intercom.IntercomRepository;
import com.ub.smartresident.ui.main.moreNew.domain.MoreFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideMoreFeatureFactory implements Factory<MoreFeature> {
  private final ViewModelModule module;

  private final Provider<RemoteDataRepository> remoteRepositoryProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private ViewModelModule_ProvideMoreFeatureFactory(ViewModelModule module,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public MoreFeature get() {
    return provideMoreFeature(module, remoteRepositoryProvider.get(), localRepositoryProvider.get(), intercomRepositoryProvider.get(), dashboardRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideMoreFeatureFactory create(ViewModelModule module,
      Provider<RemoteDataRepository> remoteRepositoryProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    return new ViewModelModule_ProvideMoreFeatureFactory(module, remoteRepositoryProvider, localRepositoryProvider, intercomRepositoryProvider, dashboardRepositoryProvider);
  }

  public static MoreFeature provideMoreFeature(ViewModelModule instance,
      RemoteDataRepository remoteRepository, LocalDataRepository localRepository,
      IntercomRepository intercomRepository, DashboardRepository dashboardRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoreFeature(remoteRepository, localRepository, intercomRepository, dashboardRepository));
  }
}
