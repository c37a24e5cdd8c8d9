/*
 * Fills the presenter field of a PayOfflineModalFragment from a Provider of
 * PayOfflineModalPresenter. create wraps that provider. injectMembers fetches one presenter per
 * call and passes it to injectPresenter, which assigns the package-visible field directly.
 */
package com.ub.smartresident.ui.chains.bill.billPayOfflineModal;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PayOfflineModalFragment_MembersInjector implements MembersInjector<PayOfflineModalFragment> {
  private final Provider<PayOfflineModalPresenter> presenterProvider;

  private PayOfflineModalFragment_MembersInjector(
      Provider<PayOfflineModalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PayOfflineModalFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<PayOfflineModalFragment> create(
      Provider<PayOfflineModalPresenter> presenterProvider) {
    return new PayOfflineModalFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(PayOfflineModalFragment instance,
      PayOfflineModalPresenter presenter) {
    instance.presenter = presenter;
  }
}
