/*
 * Sets a BillGosuslugiFragment's presenter field from a Dagger provider: create wraps the
 * provider, and injectMembers fetches one presenter per call and hands it to the static setter.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billGosuslugi;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BillGosuslugiFragment_MembersInjector implements MembersInjector<BillGosuslugiFragment> {
  private final Provider<BillGosuslugiPresenter> presenterProvider;

  private BillGosuslugiFragment_MembersInjector(Provider<BillGosuslugiPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BillGosuslugiFragment instance) {
    // The provider is queried on every injection, so each fragment gets whatever instance the
    // provider's scope yields.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<BillGosuslugiFragment> create(
      Provider<BillGosuslugiPresenter> presenterProvider) {
    return new BillGosuslugiFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(BillGosuslugiFragment instance,
      BillGosuslugiPresenter presenter) {
    // Writes the field directly, so presenter must stay non-private.
    instance.presenter = presenter;
  }
}
