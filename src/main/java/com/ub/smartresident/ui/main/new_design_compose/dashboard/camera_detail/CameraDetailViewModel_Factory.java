/*
 * Builds CameraDetailViewModel instances for Dagger. The four providers are captured once by
 * create, since the constructor is private. On each get call every provider is asked for a value,
 * and the values go, in repository, events API, context, client order, to newInstance, which calls
 * the view model constructor. Callers that already hold the four dependencies can call newInstance
 * directly and skip the providers.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail;

import android.content.Context;

import com.ub.smartresident.backend.api.EventsApi;
import com.ub.smartresident.data.repository.DashboardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class CameraDetailViewModel_Factory implements Factory<CameraDetailViewModel> {
  private final Provider<DashboardRepository> repositoryProvider;

  private final Provider<EventsApi> eventsApiProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private CameraDetailViewModel_Factory(Provider<DashboardRepository> repositoryProvider,
      Provider<EventsApi> eventsApiProvider, Provider<Context> appContextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventsApiProvider = eventsApiProvider;
    this.appContextProvider = appContextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CameraDetailViewModel get() {
    // Each call asks every provider again, so whether instances are shared across view models
    // depends on how those providers are scoped, not on this factory.
    return newInstance(repositoryProvider.get(), eventsApiProvider.get(), appContextProvider.get(), okHttpClientProvider.get());
  }

  public static CameraDetailViewModel_Factory create(
      Provider<DashboardRepository> repositoryProvider, Provider<EventsApi> eventsApiProvider,
      Provider<Context> appContextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new CameraDetailViewModel_Factory(repositoryProvider, eventsApiProvider, appContextProvider, okHttpClientProvider);
  }

  public static CameraDetailViewModel newInstance(DashboardRepository repository,
      EventsApi eventsApi, Context appContext, OkHttpClient okHttpClient) {
    return new CameraDetailViewModel(repository, eventsApi, appContext, okHttpClient);
  }
}
