/*
 * Builds EventFeature objects for dependency injection. create stores three providers, and each
 * get call asks them for an EventsApi, a RemoteDataRepository and an EventsMapper, then hands
 * these to newInstance, which runs the constructor. newInstance can also be called directly with
 * ready values, which skips the providers.
 */
package com.ub.smartresident.ui.main.events.fragments.domain;

import com.ub.smartresident.backend.api.EventsApi;
import com.ub.smartresident.repositories.RemoteDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventFeature_Factory implements Factory<EventFeature> {
  /**
   * The providers are asked again on every get call, so whether instances are shared is decided by
   * how each provider is scoped, not by this class.
   */
  private final Provider<EventsApi> apiServiceProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private final Provider<EventsMapper> eventsMapperProvider;

  private EventFeature_Factory(Provider<EventsApi> apiServiceProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<EventsMapper> eventsMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    this.eventsMapperProvider = eventsMapperProvider;
  }

  @Override
  public EventFeature get() {
    // Arguments are evaluated left to right, so the API provider is queried first, and a new
    // EventFeature is built on every call.
    return newInstance(apiServiceProvider.get(), remoteDataRepositoryProvider.get(), eventsMapperProvider.get());
  }

  public static EventFeature_Factory create(Provider<EventsApi> apiServiceProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider,
      Provider<EventsMapper> eventsMapperProvider) {
    return new EventFeature_Factory(apiServiceProvider, remoteDataRepositoryProvider, eventsMapperProvider);
  }

  public static EventFeature newInstance(EventsApi apiService,
      RemoteDataRepository remoteDataRepository, EventsMapper eventsMapper) {
    return new EventFeature(apiService, remoteDataRepository, eventsMapper);
  }
}
