/*
 * Builds VideoArchiveFullFeature objects for Dagger: get() takes an EventsApi from the stored
 * provider and hands it to newInstance, which constructs the feature around it.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.fragment.domain;

import com.ub.smartresident.backend.api.EventsApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoArchiveFullFeature_Factory implements Factory<VideoArchiveFullFeature> {
  private final Provider<EventsApi> apiServiceProvider;

  private VideoArchiveFullFeature_Factory(Provider<EventsApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VideoArchiveFullFeature get() {
    // Each call asks the provider again and constructs a new feature, so two calls never return
    // the same feature object.
    return newInstance(apiServiceProvider.get());
  }

  public static VideoArchiveFullFeature_Factory create(Provider<EventsApi> apiServiceProvider) {
    return new VideoArchiveFullFeature_Factory(apiServiceProvider);
  }

  public static VideoArchiveFullFeature newInstance(EventsApi apiService) {
    return new VideoArchiveFullFeature(apiService);
  }
}
