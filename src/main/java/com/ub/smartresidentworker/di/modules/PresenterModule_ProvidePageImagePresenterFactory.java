/*
 * Provides a PageImagePresenter from PresenterModule's argument-free method. create captures the
 * module and get() forwards to the static providePageImagePresenter. A null presenter from the
 * module is reported as a NullPointerException rather than returned.
 */
package com.ub.smartresidentworker.di.modules;

import com.ub.smartresidentworker.ui.chains.imageViewer.pageImage.PageImagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidePageImagePresenterFactory implements Factory<PageImagePresenter> {
  private final PresenterModule module;

  private PresenterModule_ProvidePageImagePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PageImagePresenter get() {
    // Each call returns whatever the module yields at that moment, and the factory keeps nothing.
    return providePageImagePresenter(module);
  }

  public static PresenterModule_ProvidePageImagePresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvidePageImagePresenterFactory(module);
  }

  public static PageImagePresenter providePageImagePresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePageImagePresenter());
  }
}
