/*
 * Sets the presenter field of a BillListFragment from a stored provider. create wraps the
 * provider, and injectMembers takes a presenter and passes it to the static setter.
 */
package com.ub.smartresident.ui.chains.bill.billList;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BillListFragment_MembersInjector implements MembersInjector<BillListFragment> {
  private final Provider<BillListPresenter> presenterProvider;

  private BillListFragment_MembersInjector(Provider<BillListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Calls get once per injection, so each fragment gets whatever the provider yields at that
   * moment.
   */
  @Override
  public void injectMembers(BillListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<BillListFragment> create(
      Provider<BillListPresenter> presenterProvider) {
    return new BillListFragment_MembersInjector(presenterProvider);
  }

  /**
   * Assigns the package-visible field directly with no check.
   */
  public static void injectPresenter(BillListFragment instance, BillListPresenter presenter) {
    instance.presenter = presenter;
  }
}
