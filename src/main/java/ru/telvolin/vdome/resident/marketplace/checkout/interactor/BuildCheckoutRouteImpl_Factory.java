/*
 * Wraps construction of BuildCheckoutRouteImpl in Dagger's Factory form. get takes a
 * CheckoutViewModel.Factory from a provider at call time, while newInstance takes one directly.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.checkout.ui.CheckoutViewModel;

public final class BuildCheckoutRouteImpl_Factory implements Factory<BuildCheckoutRouteImpl> {
  private final Provider<CheckoutViewModel.Factory> viewModelFactoryProvider;

  private BuildCheckoutRouteImpl_Factory(
      Provider<CheckoutViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public BuildCheckoutRouteImpl get() {
    // Pulls the view model factory again on each get, so every BuildCheckoutRouteImpl gets
    // whatever that provider returns at that moment.
    return newInstance(viewModelFactoryProvider.get());
  }

  public static BuildCheckoutRouteImpl_Factory create(
      Provider<CheckoutViewModel.Factory> viewModelFactoryProvider) {
    return new BuildCheckoutRouteImpl_Factory(viewModelFactoryProvider);
  }

  public static BuildCheckoutRouteImpl newInstance(CheckoutViewModel.Factory viewModelFactory) {
    return new BuildCheckoutRouteImpl(viewModelFactory);
  }
}
