/*
 * Supplies BuildOrderRouteImpl objects to Dagger. get() pulls an OrderViewModel.Factory from the
 * held provider and passes it to newInstance, which calls the constructor. Because the constructor
 * is private, create() is the only way to obtain this factory.
 */
package ru.telvolin.vdome.resident.marketplace.order.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.order.ui.OrderViewModel;

public final class BuildOrderRouteImpl_Factory implements Factory<BuildOrderRouteImpl> {
  private final Provider<OrderViewModel.Factory> viewModelFactoryProvider;

  private BuildOrderRouteImpl_Factory(Provider<OrderViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public BuildOrderRouteImpl get() {
    // Builds a fresh BuildOrderRouteImpl on every call, and asks the provider again each time
    // instead of keeping an earlier result.
    return newInstance(viewModelFactoryProvider.get());
  }

  public static BuildOrderRouteImpl_Factory create(
      Provider<OrderViewModel.Factory> viewModelFactoryProvider) {
    return new BuildOrderRouteImpl_Factory(viewModelFactoryProvider);
  }

  public static BuildOrderRouteImpl newInstance(OrderViewModel.Factory viewModelFactory) {
    return new BuildOrderRouteImpl(viewModelFactory);
  }
}
