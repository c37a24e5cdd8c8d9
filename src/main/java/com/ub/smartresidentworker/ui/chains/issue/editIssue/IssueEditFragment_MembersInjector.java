/*
 * Supplies an IssueEditFragment with its presenter by taking one IssueEditPresenter from the
 * provider per injectMembers call and passing it to injectPresenter.
 */
package com.ub.smartresidentworker.ui.chains.issue.editIssue;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("WeakerAccess")
public final class IssueEditFragment_MembersInjector implements MembersInjector<IssueEditFragment> {
  private final Provider<IssueEditPresenter> presenterProvider;

  private IssueEditFragment_MembersInjector(Provider<IssueEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(IssueEditFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<IssueEditFragment> create(
      Provider<IssueEditPresenter> presenterProvider) {
    return new IssueEditFragment_MembersInjector(presenterProvider);
  }

  @SuppressWarnings("WeakerAccess")
  public static void injectPresenter(IssueEditFragment instance, IssueEditPresenter presenter) {
    // This is a plain assignment with no check, so a null argument leaves the fragment without a
    // presenter. The field must stay reachable from this package.
    instance.presenter = presenter;
  }
}
