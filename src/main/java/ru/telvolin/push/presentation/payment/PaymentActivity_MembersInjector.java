/*
 * Sets the presenter field of a PaymentActivity that already exists, using a Provider of
 * Contract.Presenter held since construction, as Dagger's MembersInjector contract asks.
 */
package ru.telvolin.push.presentation.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.presentation.ui.Contract;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  private final Provider<Contract.Presenter> presenterProvider;

  public PaymentActivity_MembersInjector(Provider<Contract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentActivity> create(
      Provider<Contract.Presenter> presenterProvider) {
    return new PaymentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    // Each call asks the provider again, so whether separate activities share one presenter
    // depends on how that Provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaymentActivity instance, Contract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
