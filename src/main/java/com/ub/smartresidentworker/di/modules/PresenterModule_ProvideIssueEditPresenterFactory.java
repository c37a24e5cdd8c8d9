/*
 * Produces an IssueEditPresenter through PresenterModule's argument-free provider method. create
 * stores the module and get() forwards to the static provideIssueEditPresenter. That method
 * rejects a null presenter with a NullPointerException.
 */
package com.ub.smartresidentworker.di.modules;

import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideIssueEditPresenterFactory implements Factory<IssueEditPresenter> {
  private final PresenterModule module;

  private PresenterModule_ProvideIssueEditPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IssueEditPresenter get() {
    return provideIssueEditPresenter(module);
  }

  public static PresenterModule_ProvideIssueEditPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideIssueEditPresenterFactory(module);
  }

  /**
   * Can be called directly with a module instance, without creating the factory object.
   */
  public static IssueEditPresenter provideIssueEditPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIssueEditPresenter());
  }
}
