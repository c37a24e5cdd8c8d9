/*
 * Fills the presenter field of a FlatsListFragment with Dagger. create stores a presenter provider
 * without calling it, and each injectMembers call then takes one presenter from that provider and
 * hands it to the static injectPresenter helper.
 */
package com.ub.smartresident.ui.chains.flats.list;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FlatsListFragment_MembersInjector implements MembersInjector<FlatsListFragment> {
  private final Provider<FlatsListPresenter> presenterProvider;

  private FlatsListFragment_MembersInjector(Provider<FlatsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FlatsListFragment instance) {
    // get is called once per injection, so any sharing of presenters depends on the provider given
    // to create.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<FlatsListFragment> create(
      Provider<FlatsListPresenter> presenterProvider) {
    return new FlatsListFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(FlatsListFragment instance,
      FlatsListPresenter presenter) {
    // A direct field write, so presenter cannot be private in FlatsListFragment.
    instance.presenter = presenter;
  }
}
