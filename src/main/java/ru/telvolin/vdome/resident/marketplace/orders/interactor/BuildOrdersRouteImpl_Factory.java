/*
 * Supplies BuildOrdersRouteImpl objects to Dagger. get() takes an OrdersViewModel.Factory from the
 * held provider and passes it to newInstance, which calls the constructor. Because the constructor
 * is private, only create() can make this factory.
 */
package ru.telvolin.vdome.resident.marketplace.orders.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.orders.ui.OrdersViewModel;

public final class BuildOrdersRouteImpl_Factory implements Factory<BuildOrdersRouteImpl> {
  private final Provider<OrdersViewModel.Factory> viewModelFactoryProvider;

  private BuildOrdersRouteImpl_Factory(
      Provider<OrdersViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public BuildOrdersRouteImpl get() {
    // Produces a new route on every call, each wrapping whatever view-model factory the provider
    // returns at that moment.
    return newInstance(viewModelFactoryProvider.get());
  }

  public static BuildOrdersRouteImpl_Factory create(
      Provider<OrdersViewModel.Factory> viewModelFactoryProvider) {
    return new BuildOrdersRouteImpl_Factory(viewModelFactoryProvider);
  }

  public static BuildOrdersRouteImpl newInstance(OrdersViewModel.Factory viewModelFactory) {
    return new BuildOrdersRouteImpl(viewModelFactory);
  }
}
