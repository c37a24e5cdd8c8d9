/*
 * Puts an IssueListPresenter into an IssueListFragment, requesting one from the provider each time
 * injectMembers runs and storing it through injectPresenter.
 */
package com.ub.smartresidentworker.ui.chains.issue.issueList;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("WeakerAccess")
public final class IssueListFragment_MembersInjector implements MembersInjector<IssueListFragment> {
  private final Provider<IssueListPresenter> presenterProvider;

  private IssueListFragment_MembersInjector(Provider<IssueListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(IssueListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<IssueListFragment> create(
      Provider<IssueListPresenter> presenterProvider) {
    return new IssueListFragment_MembersInjector(presenterProvider);
  }

  @SuppressWarnings("WeakerAccess")
  public static void injectPresenter(IssueListFragment instance, IssueListPresenter presenter) {
    // This is a direct assignment with no validation, so a null presenter ends up in the field
    // unchanged. The field needs package or wider access.
    instance.presenter = presenter;
  }
}
