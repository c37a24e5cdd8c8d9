package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.EventsApi;
import com.ub.smartresident.repositories.RemoteDataRepository;
import com.ub.smartresident.ui.main.intercomNew.fragments.events.domain.EventVideoFeature;
import com.ub.smartresident.ui.main.intercomNew.fragments.events.domain.EventsVideoMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideEventVideoFeatureFactory implements Factory<EventVideoFeature> {
  private final ViewModelModule module;

  private final Provider<EventsApi> eventsApiProvider;

  private final Provider<EventsVideoMapper> eventsMapperProvider;

  private final Provider<RemoteDataRepository> remoteDataRepositoryProvider;

  private ViewModelModule_ProvideEventVideoFeatureFactory(ViewModelModule module,
      Provider<EventsApi> eventsApiProvider, Provider<EventsVideoMapper> eventsMapperProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    this.module = module;
    this.eventsApiProvider = eventsApiProvider;
    this.eventsMapperProvider = eventsMapperProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
  }

  @Override
  public EventVideoFeature get() {
    return provideEventVideoFeature(module, eventsApiProvider.get(), eventsMapperProvider.get(), remoteDataRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideEventVideoFeatureFactory create(ViewModelModule module,
      Provider<EventsApi> eventsApiProvider, Provider<EventsVideoMapper> eventsMapperProvider,
      Provider<RemoteDataRepository> remoteDataRepositoryProvider) {
    return new ViewModelModule_ProvideEventVideoFeatureFactory(module, eventsApiProvider, eventsMapperProvider, remoteDataRepositoryProvider);
  }

  public static EventVideoFeature provideEventVideoFeature(ViewModelModule instance,
      EventsApi eventsApi, EventsVideoMapper eventsMapper,
      RemoteDataRepository remoteDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventVideoFeature(eventsApi, eventsMapper, remoteDataRepository));
  }
}
