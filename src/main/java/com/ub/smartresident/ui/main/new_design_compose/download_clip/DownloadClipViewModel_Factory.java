/*
 * Builds DownloadClipViewModel instances for the Dagger graph from two providers, an application
 * Context and a VideoClipRepository, which create stores and each get call reads.
 */
package com.ub.smartresident.ui.main.new_design_compose.download_clip;

import android.content.Context;

import com.ub.smartresident.data.repository.VideoClipRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DownloadClipViewModel_Factory implements Factory<DownloadClipViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<VideoClipRepository> videoClipRepositoryProvider;

  private DownloadClipViewModel_Factory(Provider<Context> appContextProvider,
      Provider<VideoClipRepository> videoClipRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.videoClipRepositoryProvider = videoClipRepositoryProvider;
  }

  @Override
  public DownloadClipViewModel get() {
    // Both providers are queried on every call, context first, and the results go to newInstance
    // in constructor order, so a new view model results each time.
    return newInstance(appContextProvider.get(), videoClipRepositoryProvider.get());
  }

  public static DownloadClipViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<VideoClipRepository> videoClipRepositoryProvider) {
    return new DownloadClipViewModel_Factory(appContextProvider, videoClipRepositoryProvider);
  }

  public static DownloadClipViewModel newInstance(Context appContext,
      VideoClipRepository videoClipRepository) {
    // Lets callers that already hold both dependencies build the view model directly, without
    // going through providers.
    return new DownloadClipViewModel(appContext, videoClipRepository);
  }
}
