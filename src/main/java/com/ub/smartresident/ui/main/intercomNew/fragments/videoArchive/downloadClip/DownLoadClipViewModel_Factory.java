/*
 * Builds DownLoadClipViewModel instances for Dagger. The factory keeps a provider of
 * VideoArchiveFeature. Each get() call takes a feature from that provider and hands it to
 * newInstance, which calls the view model's constructor directly.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.downloadClip;

import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DownLoadClipViewModel_Factory implements Factory<DownLoadClipViewModel> {
  private final Provider<VideoArchiveFeature> featureProvider;

  private DownLoadClipViewModel_Factory(Provider<VideoArchiveFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public DownLoadClipViewModel get() {
    // Every call builds a new view model and asks the provider again for its feature.
    return newInstance(featureProvider.get());
  }

  public static DownLoadClipViewModel_Factory create(Provider<VideoArchiveFeature> featureProvider) {
    return new DownLoadClipViewModel_Factory(featureProvider);
  }

  public static DownLoadClipViewModel newInstance(VideoArchiveFeature feature) {
    return new DownLoadClipViewModel(feature);
  }
}
