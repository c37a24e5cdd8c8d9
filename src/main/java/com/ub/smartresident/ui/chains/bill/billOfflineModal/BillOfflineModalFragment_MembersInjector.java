/*
 * Fills the presenter field of a BillOfflineModalFragment from a Dagger Provider. create wraps the
 * provider. Each injectMembers call asks the provider for one presenter and passes it to
 * injectPresenter. injectPresenter assigns the field directly, so that field must be visible from
 * this package.
 */
package com.ub.smartresident.ui.chains.bill.billOfflineModal;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BillOfflineModalFragment_MembersInjector implements MembersInjector<BillOfflineModalFragment> {
  private final Provider<BillOfflineModalPresenter> presenterProvider;

  private BillOfflineModalFragment_MembersInjector(
      Provider<BillOfflineModalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BillOfflineModalFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<BillOfflineModalFragment> create(
      Provider<BillOfflineModalPresenter> presenterProvider) {
    return new BillOfflineModalFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(BillOfflineModalFragment instance,
      BillOfflineModalPresenter presenter) {
    instance.presenter = presenter;
  }
}
