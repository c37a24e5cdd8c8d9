/*
 * Hands an IssueReadFragment its presenter by fetching one IssueReadPresenter per injectMembers
 * call and assigning it through injectPresenter.
 */
package com.ub.smartresidentworker.ui.chains.issue.readIssue;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("WeakerAccess")
public final class IssueReadFragment_MembersInjector implements MembersInjector<IssueReadFragment> {
  private final Provider<IssueReadPresenter> presenterProvider;

  private IssueReadFragment_MembersInjector(Provider<IssueReadPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(IssueReadFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<IssueReadFragment> create(
      Provider<IssueReadPresenter> presenterProvider) {
    return new IssueReadFragment_MembersInjector(presenterProvider);
  }

  @SuppressWarnings("WeakerAccess")
  public static void injectPresenter(IssueReadFragment instance, IssueReadPresenter presenter) {
    // This is an unchecked field write, so null is stored as given. The presenter field must not
    // be private.
    instance.presenter = presenter;
  }
}
