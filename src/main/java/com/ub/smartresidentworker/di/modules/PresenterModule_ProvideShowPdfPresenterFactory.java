/*
 * Produces a ShowPdfPresenter from PresenterModule with no other dependencies. get() hands the
 * stored module to the static provideShowPdfPresenter, which returns the module's presenter or
 * throws NullPointerException if it is null.
 */
package com.ub.smartresidentworker.di.modules;

import com.ub.smartresidentworker.ui.chains.pdf.ShowPdfPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideShowPdfPresenterFactory implements Factory<ShowPdfPresenter> {
  private final PresenterModule module;

  private PresenterModule_ProvideShowPdfPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ShowPdfPresenter get() {
    // Nothing is cached, so repeat calls go back to the module.
    return provideShowPdfPresenter(module);
  }

  public static PresenterModule_ProvideShowPdfPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideShowPdfPresenterFactory(module);
  }

  public static ShowPdfPresenter provideShowPdfPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideShowPdfPresenter());
  }
}
