/*
 * Supplies a StartContainerPresenter through PresenterModule's no-argument provider method. The
 * module captured by create is the only state. get() delegates to the static
 * provideStartContainerPresenter, which throws NullPointerException instead of returning a null
 * presenter.
 */
package com.ub.smartresidentworker.di.modules;

import com.ub.smartresidentworker.ui.start.root.StartContainerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideStartContainerPresenterFactory implements Factory<StartContainerPresenter> {
  private final PresenterModule module;

  private PresenterModule_ProvideStartContainerPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public StartContainerPresenter get() {
    // Repeated calls each reach the module, so sharing one presenter is up to the module or an
    // outer scope.
    return provideStartContainerPresenter(module);
  }

  public static PresenterModule_ProvideStartContainerPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideStartContainerPresenterFactory(module);
  }

  public static StartContainerPresenter provideStartContainerPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStartContainerPresenter());
  }
}
