/*
 * Gives an IssueDashboardFragment its IssueDashboardPresenter: the private constructor, reachable
 * only through create, stores a Provider, and each injectMembers call draws one presenter from it
 * and writes it through injectPresenter.
 */
package com.ub.smartresidentworker.ui.main.issueDashboard;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IssueDashboardFragment_MembersInjector
    implements MembersInjector<IssueDashboardFragment> {
  private final Provider<IssueDashboardPresenter> presenterProvider;

  private IssueDashboardFragment_MembersInjector(
      Provider<IssueDashboardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(IssueDashboardFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<IssueDashboardFragment> create(
      Provider<IssueDashboardPresenter> presenterProvider) {
    return new IssueDashboardFragment_MembersInjector(presenterProvider);
  }

  /**
   * Writes straight to the fragment's presenter field, replacing any earlier value; a null
   * argument is stored as given.
   */
  public static void injectPresenter(
      IssueDashboardFragment instance, IssueDashboardPresenter presenter) {
    instance.presenter = presenter;
  }
}
