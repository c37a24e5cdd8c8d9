/*
 * Fills a BillArchiveFragment's presenter field. injectMembers asks the stored provider for a
 * BillArchivePresenter and passes it to injectPresenter, which does the field write.
 */
package com.ub.smartresident.ui.chains.bill.billArchive;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BillArchiveFragment_MembersInjector implements MembersInjector<BillArchiveFragment> {
  private final Provider<BillArchivePresenter> presenterProvider;

  private BillArchiveFragment_MembersInjector(
      Provider<BillArchivePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BillArchiveFragment instance) {
    // The provider is asked anew on each injection, so injecting the same fragment again may swap
    // in a different presenter, depending on the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<BillArchiveFragment> create(
      Provider<BillArchivePresenter> presenterProvider) {
    return new BillArchiveFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(BillArchiveFragment instance,
      BillArchivePresenter presenter) {
    instance.presenter = presenter;
  }
}
