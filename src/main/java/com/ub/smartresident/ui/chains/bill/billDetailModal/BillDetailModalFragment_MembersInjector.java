/*
 * Sets the presenter field of a BillDetailModalFragment from a stored provider. create wraps the
 * provider, and injectMembers takes one presenter from it per call and hands it to the static
 * setter.
 */
package com.ub.smartresident.ui.chains.bill.billDetailModal;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BillDetailModalFragment_MembersInjector implements MembersInjector<BillDetailModalFragment> {
  private final Provider<BillDetailModalPresenter> presenterProvider;

  private BillDetailModalFragment_MembersInjector(
      Provider<BillDetailModalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Calls get on each injection, so the presenter instance depends on how the provider supplies
   * it.
   */
  @Override
  public void injectMembers(BillDetailModalFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<BillDetailModalFragment> create(
      Provider<BillDetailModalPresenter> presenterProvider) {
    return new BillDetailModalFragment_MembersInjector(presenterProvider);
  }

  /**
   * Writes the package-visible field directly and does not check for null.
   */
  public static void injectPresenter(BillDetailModalFragment instance,
      BillDetailModalPresenter presenter) {
    instance.presenter = presenter;
  }
}
