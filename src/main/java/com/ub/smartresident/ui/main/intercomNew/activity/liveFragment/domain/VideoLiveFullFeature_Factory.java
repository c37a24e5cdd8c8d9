/*
 * Builds VideoLiveFullFeature objects for Dagger, each wrapping an IntercomRepository taken from
 * the stored provider and passed through newInstance.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.domain;

import com.ub.smartresident.repositories.intercom.IntercomRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoLiveFullFeature_Factory implements Factory<VideoLiveFullFeature> {
  private final Provider<IntercomRepository> intercomRepositoryProvider;

  private VideoLiveFullFeature_Factory(Provider<IntercomRepository> intercomRepositoryProvider) {
    this.intercomRepositoryProvider = intercomRepositoryProvider;
  }

  @Override
  public VideoLiveFullFeature get() {
    // Asks the provider for a repository on each call and constructs a fresh feature; whether
    // features share one repository depends on how that provider is scoped.
    return newInstance(intercomRepositoryProvider.get());
  }

  public static VideoLiveFullFeature_Factory create(
      Provider<IntercomRepository> intercomRepositoryProvider) {
    return new VideoLiveFullFeature_Factory(intercomRepositoryProvider);
  }

  /**
   * Also callable directly with a repository, bypassing the provider.
   */
  public static VideoLiveFullFeature newInstance(IntercomRepository intercomRepository) {
    return new VideoLiveFullFeature(intercomRepository);
  }
}
