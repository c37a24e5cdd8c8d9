/*
 * Yields an IssueListPresenter by delegating to PresenterModule.provideIssueListPresenter. The
 * factory keeps only the module given to create. get() and the static method go through the same
 * null check, so a null from the module surfaces as NullPointerException.
 */
package com.ub.smartresidentworker.di.modules;

import com.ub.smartresidentworker.ui.chains.issue.issueList.IssueListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideIssueListPresenterFactory implements Factory<IssueListPresenter> {
  private final PresenterModule module;

  private PresenterModule_ProvideIssueListPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IssueListPresenter get() {
    // Each call reaches the module anew, and nothing is cached at this level.
    return provideIssueListPresenter(module);
  }

  public static PresenterModule_ProvideIssueListPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideIssueListPresenterFactory(module);
  }

  public static IssueListPresenter provideIssueListPresenter(PresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIssueListPresenter());
  }
}
