/*
 * Supplies VideoArchiveFeature objects for Dagger from an events API provider and a local data
 * repository provider. create only stores the providers. get resolves the API first and then the
 * repository, and hands both to newInstance, which calls the VideoArchiveFeature constructor.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain;

import com.ub.smartresident.backend.api.EventsApi;
import com.ub.smartresident.repositories.LocalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoArchiveFeature_Factory implements Factory<VideoArchiveFeature> {
  private final Provider<EventsApi> apiServiceProvider;

  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private VideoArchiveFeature_Factory(Provider<EventsApi> apiServiceProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public VideoArchiveFeature get() {
    // Both providers are queried again on every call, so the factory itself never reuses a
    // VideoArchiveFeature.
    return newInstance(apiServiceProvider.get(), localDataRepositoryProvider.get());
  }

  public static VideoArchiveFeature_Factory create(Provider<EventsApi> apiServiceProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new VideoArchiveFeature_Factory(apiServiceProvider, localDataRepositoryProvider);
  }

  public static VideoArchiveFeature newInstance(EventsApi apiService,
      LocalDataRepository localDataRepository) {
    return new VideoArchiveFeature(apiService, localDataRepository);
  }
}
