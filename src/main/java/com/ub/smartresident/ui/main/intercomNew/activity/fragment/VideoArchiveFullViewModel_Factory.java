package com.ub.smartresident.ui.main.intercomNew.activity.fragment;

import com.ub.smartresident.ui.main.intercomNew.activity.fragment.domain.VideoArchiveFullFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoArchiveFullViewModel_Factory implements Factory<VideoArchiveFullViewModel> {
  private final Provider<VideoArchiveFullFeature> featureProvider;

  private VideoArchiveFullViewModel_Factory(Provider<VideoArchiveFullFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public VideoArchiveFullViewModel get() {
    // The provider is queried again on every call, so each get() builds a new view model. Any
    // sharing depends on the provider.
    return newInstance(featureProvider.get());
  }

  public static VideoArchiveFullViewModel_Factory create(
      Provider<VideoArchiveFullFeature> featureProvider) {
    return new VideoArchiveFullViewModel_Factory(featureProvider);
  }

  /**
   * Builds the view model directly, for callers that already hold a feature.
   */
  public static VideoArchiveFullViewModel newInstance(VideoArchiveFullFeature feature) {
    return new VideoArchiveFullViewModel(feature);
  }
}
