/*
 * Hands out the SplashPresenter built by PresenterModule.provideSplashPresenter. create fixes the
 * module. get() and the static method both pass through a null check that raises
 * NullPointerException on a null presenter.
 */
package com.ub.smartresidentworker.di.modules;

import com.ub.smartresidentworker.ui.start.splash.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideSplashPresenterFactory implements Factory<SplashPresenter> {
  private final PresenterModule module;

  private PresenterModule_ProvideSplashPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SplashPresenter get() {
    // Each call asks the module again, and no copy is held here.
    return provideSplashPresenter(module);
  }

  public static PresenterModule_ProvideSplashPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideSplashPresenterFactory(module);
  }

  public static SplashPresenter provideSplashPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSplashPresenter());
  }
}
