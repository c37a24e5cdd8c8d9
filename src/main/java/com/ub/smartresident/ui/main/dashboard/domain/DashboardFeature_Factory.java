/*
 * Builds DashboardFeature objects from nine dependencies, each reached through its own provider
 * field: DashboardMapper, LocalDataRepository, IntercomRepository, Metrica, ShouldShowOnboarding,
 * SetOnboardingShown, RemoteDataRepository, GetProfile and EventsApi. create stores the providers,
 * get takes one value from each, and newInstance hands all nine to the DashboardFeature
 * constructor in that same order. Adding or removing a dependency means changing the fields, the
 * private constructor, create, get and newInstance together so the parameter positions keep
 * matching.
 */
package com.ub.smartresident.ui.main.dashboard.domain;

import com.ub.smartresident.backend.api.EventsApi;
import com.ub.smartresident.interactor.onboarding.SetOnboardingShown;
import com.ub.smartresident.interactor.onboarding.ShouldShowOnboarding;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.repositories.intercom.IntercomRepository;
import com.ub.smartresident.utils.Metrica;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.profile.interactor.GetProfile;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardFeature_Factory implements Factory<DashboardFeature> {
  // The providers are kept instead of their values, so no dependency is resolved until get is
  // called.
  private final Provider<DashboardMapper> dashboardMapperProvider;

  private final Provider<LocalDataRepository> localRepositoryProvider;

  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<ShouldShowOnboarding> shouldShowOnboardingProvider;

  private final Provider<SetOnboardingShown> setOnboardingShownProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private final Provider<GetProfile> getProfileProvider;

  // EventsApi is passed as apiService in newInstance and in the feature constructor; it takes the
  // last position in each parameter list.
  private final Provider<EventsApi> apiServiceProvider;

  private DashboardFeature_Factory(Provider<DashboardMapper> dashboardMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<Metrica> metricaProvider,
      Provider<ShouldShowOnboarding> shouldShowOnboardingProvider,
      Provider<SetOnboardingShown> setOnboardingShownProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<GetProfile> getProfileProvider, Provider<EventsApi> apiServiceProvider) {
    this.dashboardMapperProvider = dashboardMapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.intercomRepositoryProvider = intercomRepositoryProvider;
    this.metricaProvider = metricaProvider;
    this.shouldShowOnboardingProvider = shouldShowOnboardingProvider;
    this.setOnboardingShownProvider = setOnboardingShownProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    this.getProfileProvider = getProfileProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DashboardFeature get() {
    // The providers are asked from left to right on each call, so any provider that creates
    // objects does so once per feature built. An exception from one provider stops the build
    // before the constructor runs.
    return newInstance(dashboardMapperProvider.get(), localRepositoryProvider.get(), intercomRepositoryProvider.get(), metricaProvider.get(), shouldShowOnboardingProvider.get(), setOnboardingShownProvider.get(), remoteDataRepositoryProvider.get(), getProfileProvider.get(), apiServiceProvider.get());
  }

  public static DashboardFeature_Factory create(
      Provider<DashboardMapper> dashboardMapperProvider,
      Provider<LocalDataRepository> localRepositoryProvider,
      Provider<IntercomRepository> intercomRepositoryProvider,
      Provider<Metrica> metricaProvider,
      Provider<ShouldShowOnboarding> shouldShowOnboardingProvider,
      Provider<SetOnboardingShown> setOnboardingShownProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<GetProfile> getProfileProvider, Provider<EventsApi> apiServiceProvider) {
    return new DashboardFeature_Factory(dashboardMapperProvider, localRepositoryProvider, intercomRepositoryProvider, metricaProvider, shouldShowOnboardingProvider, setOnboardingShownProvider, remoteDataRepositoryProvider, getProfileProvider, apiServiceProvider);
  }

  // Builds a feature from values a caller already holds, without going through the providers. get
  // delegates here, so the feature is constructed in only one place.
  public static DashboardFeature newInstance(DashboardMapper dashboardMapper,
      LocalDataRepository localRepository, IntercomRepository intercomRepository, Metrica metrica,
      ShouldShowOnboarding shouldShowOnboarding, SetOnboardingShown setOnboardingShown,
      RemoteDataRepository remoteDataRepository, GetProfile getProfile, EventsApi apiService) {
    return new DashboardFeature(dashboardMapper, localRepository, intercomRepository, metrica, shouldShowOnboarding, setOnboardingShown, remoteDataRepository, getProfile, apiService);
  }
}
