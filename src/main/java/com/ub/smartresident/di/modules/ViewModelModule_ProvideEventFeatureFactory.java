package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.EventsApi;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.ui.main.events.fragments.domain.EventFeature;
import com.ub.smartresident.ui.main.events.fragments.domain.EventsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideEventFeatureFactory implements Factory<EventFeature> {
  private final ViewModelModule module;

  private final Provider<EventsApi> eventsApiProvider;

  private final Provider<EventsMapper> eventsMapperProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private ViewModelModule_ProvideEventFeatureFactory(ViewModelModule module,
      Provider<EventsApi> eventsApiProvider, Provider<EventsMapper> eventsMapperProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    this.module = module;
    this.eventsApiProvider = eventsApiProvider;
    this.eventsMapperProvider = eventsMapperProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
  }

  @Override
  public EventFeature get() {
    return provideEventFeature(module, eventsApiProvider.get(), eventsMapperProvider.get(), remoteDataRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideEventFeatureFactory create(ViewModelModule module,
      Provider<EventsApi> eventsApiProvider, Provider<EventsMapper> eventsMapperProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    return new ViewModelModule_ProvideEventFeatureFactory(module, eventsApiProvider, eventsMapperProvider, remoteDataRepositoryProvider);
  }

  public static EventFeature provideEventFeature(ViewModelModule instance, EventsApi eventsApi,
      EventsMapper eventsMapper, RemoteDataRepository remoteDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventFeature(eventsApi, eventsMapper, remoteDataRepository));
  }
}
