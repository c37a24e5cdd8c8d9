/*
 * Builds the LoginPresenter by calling PresenterModule.provideLoginPresenter with no arguments.
 * The module is fixed at create time. get() and the static method share one path that turns a null
 * result into NullPointerException.
 */
package com.ub.smartresidentworker.di.modules;

import com.ub.smartresidentworker.ui.start.login.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  private final PresenterModule module;

  private PresenterModule_ProvideLoginPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public LoginPresenter get() {
    // No presenter is kept here, so every call asks the module.
    return provideLoginPresenter(module);
  }

  public static PresenterModule_ProvideLoginPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideLoginPresenterFactory(module);
  }

  public static LoginPresenter provideLoginPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginPresenter());
  }
}
