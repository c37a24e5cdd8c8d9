/*
 * Supplies VideoArchiveViewModel objects for Dagger. Each get call resolves a VideoArchiveFeature
 * from the stored provider and passes it to newInstance, which calls the view model constructor
 * directly.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive;

import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoArchiveViewModel_Factory implements Factory<VideoArchiveViewModel> {
  private final Provider<VideoArchiveFeature> featureProvider;

  private VideoArchiveViewModel_Factory(Provider<VideoArchiveFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public VideoArchiveViewModel get() {
    // A new VideoArchiveFeature lookup happens on every call, because this factory keeps no
    // instance of its own.
    return newInstance(featureProvider.get());
  }

  public static VideoArchiveViewModel_Factory create(
      Provider<VideoArchiveFeature> featureProvider) {
    return new VideoArchiveViewModel_Factory(featureProvider);
  }

  public static VideoArchiveViewModel newInstance(VideoArchiveFeature feature) {
    return new VideoArchiveViewModel(feature);
  }
}
