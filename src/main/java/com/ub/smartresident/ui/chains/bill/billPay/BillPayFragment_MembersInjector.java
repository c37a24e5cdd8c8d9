/*
 * Fills the presenter field of a BillPayFragment. create wraps a Provider of BillPayPresenter.
 * Each injectMembers call takes one presenter from that provider and passes it to injectPresenter,
 * which assigns the field directly and so needs the field visible within this package.
 */
package com.ub.smartresident.ui.chains.bill.billPay;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BillPayFragment_MembersInjector implements MembersInjector<BillPayFragment> {
  private final Provider<BillPayPresenter> presenterProvider;

  private BillPayFragment_MembersInjector(Provider<BillPayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BillPayFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<BillPayFragment> create(
      Provider<BillPayPresenter> presenterProvider) {
    return new BillPayFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(BillPayFragment instance, BillPayPresenter presenter) {
    instance.presenter = presenter;
  }
}
