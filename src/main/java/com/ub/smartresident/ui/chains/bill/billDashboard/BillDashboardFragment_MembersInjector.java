/*
 * Sets the presenter field of a BillDashboardFragment from a stored provider. create builds the
 * injector around that provider, and injectMembers fetches a presenter and passes it to the static
 * setter.
 */
package com.ub.smartresident.ui.chains.bill.billDashboard;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BillDashboardFragment_MembersInjector implements MembersInjector<BillDashboardFragment> {
  private final Provider<BillDashboardPresenter> presenterProvider;

  private BillDashboardFragment_MembersInjector(
      Provider<BillDashboardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Asks the provider on every call, so each injected fragment gets whatever instance the provider
   * returns at that moment.
   */
  @Override
  public void injectMembers(BillDashboardFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<BillDashboardFragment> create(
      Provider<BillDashboardPresenter> presenterProvider) {
    return new BillDashboardFragment_MembersInjector(presenterProvider);
  }

  /**
   * Assigns the package-visible field directly with no null check, and can be called on its own to
   * set a presenter without a provider.
   */
  public static void injectPresenter(BillDashboardFragment instance,
      BillDashboardPresenter presenter) {
    instance.presenter = presenter;
  }
}
