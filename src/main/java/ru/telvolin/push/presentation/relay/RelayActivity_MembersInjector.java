/*
 * Sets the presenter field of a RelayActivity that already exists from a Provider of
 * Contract.Presenter, in the same shape as the payment screen's injector.
 */
package ru.telvolin.push.presentation.relay;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.presentation.ui.Contract;

public final class RelayActivity_MembersInjector implements MembersInjector<RelayActivity> {
  private final Provider<Contract.Presenter> presenterProvider;

  public RelayActivity_MembersInjector(Provider<Contract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RelayActivity> create(
      Provider<Contract.Presenter> presenterProvider) {
    return new RelayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RelayActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RelayActivity instance, Contract.Presenter presenter) {
    // The field is written directly from another class, so it can't be private and has to stay
    // visible in this package; a null presenter is stored as given.
    instance.presenter = presenter;
  }
}
