/*
 * Builds EventVideoFeature objects for Dagger from three providers: the events API, the remote
 * data repository and the video mapper. The factory only holds the providers, and nothing is
 * resolved until get runs. get then asks each provider for a value in that fixed order and passes
 * the three values to newInstance, which calls the constructor.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.domain;

import com.ub.smartresident.backend.api.EventsApi;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventVideoFeature_Factory implements Factory<EventVideoFeature> {
  private final Provider<EventsApi> apiServiceProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private final Provider<EventsVideoMapper> eventsMapperProvider;

  private EventVideoFeature_Factory(Provider<EventsApi> apiServiceProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<EventsVideoMapper> eventsMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    this.eventsMapperProvider = eventsMapperProvider;
  }

  @Override
  public EventVideoFeature get() {
    // The factory keeps no instance, so each call asks all three providers again. Whether the
    // result or its parts are shared depends on how those providers are bound.
    return newInstance(apiServiceProvider.get(), remoteDataRepositoryProvider.get(), eventsMapperProvider.get());
  }

  public static EventVideoFeature_Factory create(Provider<EventsApi> apiServiceProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<EventsVideoMapper> eventsMapperProvider) {
    return new EventVideoFeature_Factory(apiServiceProvider, remoteDataRepositoryProvider, eventsMapperProvider);
  }

  public static EventVideoFeature newInstance(EventsApi apiService,
      RemoteDataRepository remoteDataRepository, EventsVideoMapper eventsMapper) {
    return new EventVideoFeature(apiService, remoteDataRepository, eventsMapper);
  }
}
