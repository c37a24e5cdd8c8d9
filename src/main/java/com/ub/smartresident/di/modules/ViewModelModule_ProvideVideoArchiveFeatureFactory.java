package com.ub.smartresident.di.modules;

import com.ub.smartresident.backend.api.EventsApi;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelModule_ProvideVideoArchiveFeatureFactory implements Factory<VideoArchiveFeature> {
  private final ViewModelModule module;

  private final Provider<EventsApi> eventsApiProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private ViewModelModule_ProvideVideoArchiveFeatureFactory(ViewModelModule module,
      Provider<EventsApi> eventsApiProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.module = module;
    this.eventsApiProvider = eventsApiProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public VideoArchiveFeature get() {
    return provideVideoArchiveFeature(module, eventsApiProvider.get(), localDataRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideVideoArchiveFeatureFactory create(ViewModelModule module,
      Provider<EventsApi> eventsApiProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new ViewModelModule_ProvideVideoArchiveFeatureFactory(module, eventsApiProvider, localDataRepositoryProvider);
  }

  public static VideoArchiveFeature provideVideoArchiveFeature(ViewModelModule instance,
      EventsApi eventsApi, LocalDataRepository localDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoArchiveFeature(eventsApi, localDataRepository));
  }
}
