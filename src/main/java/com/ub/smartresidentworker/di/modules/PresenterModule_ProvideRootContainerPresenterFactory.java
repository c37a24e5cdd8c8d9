/*
 * Supplies a RootContainerPresenter by delegating to
 * PresenterModule.provideRootContainerPresenter. The factory's only state is the module passed to
 * create. The static method can be used without a factory instance and guards against a null
 * result with a NullPointerException.
 */
package com.ub.smartresidentworker.di.modules;

import com.ub.smartresidentworker.ui.main.root.RootContainerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideRootContainerPresenterFactory implements Factory<RootContainerPresenter> {
  private final PresenterModule module;

  private PresenterModule_ProvideRootContainerPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public RootContainerPresenter get() {
    // No instance is stored, so every get() reaches the module again.
    return provideRootContainerPresenter(module);
  }

  public static PresenterModule_ProvideRootContainerPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideRootContainerPresenterFactory(module);
  }

  public static RootContainerPresenter provideRootContainerPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRootContainerPresenter());
  }
}
