/*
 * Hands out IssueDashboardPresenter instances by calling
 * PresenterModule.provideIssueDashboardPresenter, which takes no arguments. The only state is the
 * module captured by create. The static method checks the result and throws NullPointerException
 * instead of returning null.
 */
package com.ub.smartresidentworker.di.modules;

import com.ub.smartresidentworker.ui.main.issueDashboard.IssueDashboardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideIssueDashboardPresenterFactory implements Factory<IssueDashboardPresenter> {
  private final PresenterModule module;

  private PresenterModule_ProvideIssueDashboardPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IssueDashboardPresenter get() {
    // No presenter is kept between calls, so each get() asks the module again.
    return provideIssueDashboardPresenter(module);
  }

  public static PresenterModule_ProvideIssueDashboardPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideIssueDashboardPresenterFactory(module);
  }

  public static IssueDashboardPresenter provideIssueDashboardPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIssueDashboardPresenter());
  }
}
