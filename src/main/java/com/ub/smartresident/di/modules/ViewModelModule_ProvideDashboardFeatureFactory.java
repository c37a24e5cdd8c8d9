package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.EventsApi;
import com.ub.smartresident.interactor.onboarding.SetOnboardingShown;
import com.ub.smartresident.interactor.onboarding.ShouldShowOnboarding;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.repositories.intercom.IntercomRepository;
import com.ub.smartresident.ui.main.dashboard.domain.DashboardFeature;
import com.ub.smartresident.ui.main.dashboard.domain.DashboardMapper;
import com.ub.smartresident.utils.Metrica;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideDashboardFeatureFactory implements Factory<DashboardFeature> {
  private final ViewModelModule module;

  private final Provider<DashboardMapper> dashboardMapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<ShouldShowOnboarding> shouldShowOnboardingProvider;

  private final Provider<SetOnboardingShown> setOnboardingShownProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private final Provider<EventsApi> eventsApiProvider;

  private ViewModelModule_ProvideDashboardFeatureFactory(ViewModelModule module,
      Provider<DashboardMapper> dashboardMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider, Provider<Metrica> metricaProvider,
      Provider<ShouldShowOnboarding> shouldShowOnboardingProvider,
      Provider<SetOnboardingShown> setOnboardingShownProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<EventsApi> eventsApiProvider) {
    this.module = module;
    this.dashboardMapperProvider = dashboardMapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
    this.metricaProvider = metricaProvider;
    this.shouldShowOnboardingProvider = shouldShowOnboardingProvider;
    this.setOnboardingShownProvider = setOnboardingShownProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    this.eventsApiProvider = eventsApiProvider;
  }

  @Override
  public DashboardFeature get() {
    return provideDashboardFeature(module, dashboardMapperProvider.get(), localRepositoryProvider.get(), intercomRepositoryProvider.get(), metricaProvider.get(), shouldShowOnboardingProvider.get(), setOnboardingShownProvider.get(), remoteDataRepositoryProvider.get(), eventsApiProvider.get());
  }

  public static ViewModelModule_ProvideDashboardFeatureFactory create(ViewModelModule module,
      Provider<DashboardMapper> dashboardMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider, Provider<Metrica> metricaProvider,
      Provider<ShouldShowOnboarding> shouldShowOnboardingProvider,
      Provider<SetOnboardingShown> setOnboardingShownProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<EventsApi> eventsApiProvider) {
    return new ViewModelModule_ProvideDashboardFeatureFactory(module, dashboardMapperProvider, localRepositoryProvider, intercomRepositoryProvider, metricaProvider, shouldShowOnboardingProvider, setOnboardingShownProvider, remoteDataRepositoryProvider, eventsApiProvider);
  }

  public static DashboardFeature provideDashboardFeature(ViewModelModule instance,
      DashboardMapper dashboardMapper, LocalDataRepository localRepository,
      IntercomRepository intercomRepository, Metrica metrica,
      ShouldShowOnboarding shouldShowOnboarding, SetOnboardingShown setOnboardingShown,
      RemoteDataRepository remoteDataRepository, EventsApi eventsApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardFeature(dashboardMapper, localRepository, intercomRepository, metrica, shouldShowOnboarding, setOnboardingShown, remoteDataRepository, eventsApi));
  }
}
