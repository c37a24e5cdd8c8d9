/*
 * Supplies VideoViewModel objects for Dagger. On each get call it resolves a VideoFeature from the
 * stored provider and hands it to newInstance, which invokes the constructor.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.video;

import com.ub.smartresident.ui.main.intercomNew.fragments.video.domain.VideoFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<VideoFeature> featureProvider;

  private VideoViewModel_Factory(Provider<VideoFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public VideoViewModel get() {
    return newInstance(featureProvider.get());
  }

  public static VideoViewModel_Factory create(Provider<VideoFeature> featureProvider) {
    return new VideoViewModel_Factory(featureProvider);
  }

  /**
   * Because it is static, code that already holds a VideoFeature can build the view model without
   * going through a provider.
   */
  public static VideoViewModel newInstance(VideoFeature feature) {
    return new VideoViewModel(feature);
  }
}
