/*
 * Builds DashboardViewModel instances from eight dependency providers. The constructor is private,
 * so create() is the only way to get a factory, and it only stores the providers without calling
 * them. Each get() pulls one value from every provider, in constructor order, and hands them to
 * newInstance. newInstance calls the DashboardViewModel constructor, so every call yields a new
 * view model. newInstance can also be called directly when the dependencies are already at hand.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard;

import android.content.Context;

import com.ub.smartresident.backend.api.IntercomRestApi;
import com.ub.smartresident.data.repository.DashboardRepository;
import com.ub.smartresident.interactor.onboarding.SetOnboardingShown;
import com.ub.smartresident.interactor.onboarding.ShouldShowOnboarding;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.utils.Metrica;
import com.ub.smartresident.utils.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  /**
   * Providers are kept instead of resolved values, so each dependency is fetched only when get()
   * runs and not when the factory is created.
   */
  private final Provider<DashboardRepository> repositoryProvider;

  private final Provider<IntercomRestApi> intercomRestApiProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<ShouldShowOnboarding> shouldShowOnboardingProvider;

  private final Provider<SetOnboardingShown> setOnboardingShownProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Supplies the Context passed as the view model's last constructor argument.
   */
  private final Provider<Context> appContextProvider;

  private DashboardViewModel_Factory(Provider<DashboardRepository> repositoryProvider,
      Provider<IntercomRestApi> intercomRestApiProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<ShouldShowOnboarding> shouldShowOnboardingProvider,
      Provider<SetOnboardingShown> setOnboardingShownProvider, Provider<Metrica> metricaProvider,
      Provider<Preferences> preferencesProvider, Provider<Context> appContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.intercomRestApiProvider = intercomRestApiProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.shouldShowOnboardingProvider = shouldShowOnboardingProvider;
    this.setOnboardingShownProvider = setOnboardingShownProvider;
    this.metricaProvider = metricaProvider;
    this.preferencesProvider = preferencesProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DashboardViewModel get() {
    return newInstance(repositoryProvider.get(), intercomRestApiProvider.get(), localDataRepositoryProvider.get(), shouldShowOnboardingProvider.get(), setOnboardingShownProvider.get(), metricaProvider.get(), preferencesProvider.get(), appContextProvider.get());
  }

  /**
   * Returns a new factory on each call; nothing is cached here, so sharing one factory is up to
   * the caller.
   */
  public static DashboardViewModel_Factory create(Provider<DashboardRepository> repositoryProvider,
      Provider<IntercomRestApi> intercomRestApiProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<ShouldShowOnboarding> shouldShowOnboardingProvider,
      Provider<SetOnboardingShown> setOnboardingShownProvider, Provider<Metrica> metricaProvider,
      Provider<Preferences> preferencesProvider, Provider<Context> appContextProvider) {
    return new DashboardViewModel_Factory(repositoryProvider, intercomRestApiProvider, localDataRepositoryProvider, shouldShowOnboardingProvider, setOnboardingShownProvider, metricaProvider, preferencesProvider, appContextProvider);
  }

  /**
   * Argument order mirrors the DashboardViewModel constructor, so adding a dependency there means
   * adding a provider field, a create() parameter and a get() call here as well.
   */
  public static DashboardViewModel newInstance(DashboardRepository repository,
      IntercomRestApi intercomRestApi, LocalDataRepository localDataRepository,
      ShouldShowOnboarding shouldShowOnboarding, SetOnboardingShown setOnboardingShown,
      Metrica metrica, Preferences preferences, Context appContext) {
    return new DashboardViewModel(repository, intercomRestApi, localDataRepository, shouldShowOnboarding, setOnboardingShown, metrica, preferences, appContext);
  }
}
