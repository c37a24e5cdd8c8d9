/*
 * Supplies VideoLiveFullViewModel instances to Dagger, each built around a VideoLiveFullFeature
 * drawn from the held provider.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.liveFragment;

import com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.domain.VideoLiveFullFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoLiveFullViewModel_Factory implements Factory<VideoLiveFullViewModel> {
  private final Provider<VideoLiveFullFeature> featureProvider;

  private VideoLiveFullViewModel_Factory(Provider<VideoLiveFullFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public VideoLiveFullViewModel get() {
    // The feature is fetched on every get(), so the view model receives whatever instance the
    // provider hands out at that moment.
    return newInstance(featureProvider.get());
  }

  public static VideoLiveFullViewModel_Factory create(
      Provider<VideoLiveFullFeature> featureProvider) {
    return new VideoLiveFullViewModel_Factory(featureProvider);
  }

  /**
   * Can be called directly with a feature already in hand; get() ends up here as well.
   */
  public static VideoLiveFullViewModel newInstance(VideoLiveFullFeature feature) {
    return new VideoLiveFullViewModel(feature);
  }
}
