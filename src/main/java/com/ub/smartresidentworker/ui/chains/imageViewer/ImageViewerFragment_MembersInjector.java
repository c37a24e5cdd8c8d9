/*
 * Sets the presenter field of an ImageViewerFragment, taking one presenter from the provider on
 * each injectMembers call and handing it to the static injectPresenter.
 */
package com.ub.smartresidentworker.ui.chains.imageViewer;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("WeakerAccess")
public final class ImageViewerFragment_MembersInjector implements MembersInjector<ImageViewerFragment> {
  private final Provider<ImageViewerPresenter> presenterProvider;

  private ImageViewerFragment_MembersInjector(Provider<ImageViewerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ImageViewerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ImageViewerFragment> create(
      Provider<ImageViewerPresenter> presenterProvider) {
    return new ImageViewerFragment_MembersInjector(presenterProvider);
  }

  @SuppressWarnings("WeakerAccess")
  public static void injectPresenter(ImageViewerFragment instance, ImageViewerPresenter presenter) {
    // This is a direct field write with no null check, so a null presenter is stored as is. The
    // field must be visible from this package for the write to compile.
    instance.presenter = presenter;
  }
}
