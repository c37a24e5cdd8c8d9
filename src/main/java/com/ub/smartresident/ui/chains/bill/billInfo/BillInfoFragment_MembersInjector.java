/*
 * Sets the presenter field of a BillInfoFragment from a stored provider. create wraps the
 * provider, and injectMembers takes a presenter and passes it to the static setter.
 */
package com.ub.smartresident.ui.chains.bill.billInfo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BillInfoFragment_MembersInjector implements MembersInjector<BillInfoFragment> {
  private final Provider<BillInfoPresenter> presenterProvider;

  private BillInfoFragment_MembersInjector(Provider<BillInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Asks the provider for a fresh value on every call to injectMembers.
   */
  @Override
  public void injectMembers(BillInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<BillInfoFragment> create(
      Provider<BillInfoPresenter> presenterProvider) {
    return new BillInfoFragment_MembersInjector(presenterProvider);
  }

  /**
   * Assigns the field directly with no check and can be used on its own.
   */
  public static void injectPresenter(BillInfoFragment instance, BillInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
