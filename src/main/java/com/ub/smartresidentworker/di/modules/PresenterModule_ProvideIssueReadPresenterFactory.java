/*
 * Supplies an IssueReadPresenter from PresenterModule with no further inputs. get() delegates to
 * the static provideIssueReadPresenter, which returns the module's presenter or throws
 * NullPointerException when it is null.
 */
package com.ub.smartresidentworker.di.modules;

import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideIssueReadPresenterFactory implements Factory<IssueReadPresenter> {
  private final PresenterModule module;

  private PresenterModule_ProvideIssueReadPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IssueReadPresenter get() {
    return provideIssueReadPresenter(module);
  }

  public static PresenterModule_ProvideIssueReadPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideIssueReadPresenterFactory(module);
  }

  public static IssueReadPresenter provideIssueReadPresenter(PresenterModule instance) {
    // Whether repeated calls yield the same presenter depends on the module method, since this
    // code keeps no copy.
    return Preconditions.checkNotNullFromProvides(instance.provideIssueReadPresenter());
  }
}
