/*
 * Supplies an ImageViewerPresenter from PresenterModule, which needs no other dependencies. get()
 * and the static provideImageViewerPresenter both end in the module's no-argument method, and a
 * null result raises NullPointerException.
 */
package com.ub.smartresidentworker.di.modules;

import com.ub.smartresidentworker.ui.chains.imageViewer.ImageViewerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideImageViewerPresenterFactory implements Factory<ImageViewerPresenter> {
  private final PresenterModule module;

  private PresenterModule_ProvideImageViewerPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ImageViewerPresenter get() {
    // Every call goes back to the module, and this factory holds no presenter between calls.
    return provideImageViewerPresenter(module);
  }

  public static PresenterModule_ProvideImageViewerPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideImageViewerPresenterFactory(module);
  }

  public static ImageViewerPresenter provideImageViewerPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageViewerPresenter());
  }
}
