/*
 * Supplies BuildBasketRouteImpl objects to Dagger from a single BasketViewModel.Factory provider.
 * get asks that provider for a value on every call and passes it through newInstance to the
 * constructor, so a new route builder is made each time. Whether the builders share one view model
 * factory depends on the provider given to create.
 */
package ru.telvolin.vdome.resident.marketplace.basket.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.basket.ui.BasketViewModel;

public final class BuildBasketRouteImpl_Factory implements Factory<BuildBasketRouteImpl> {
  private final Provider<BasketViewModel.Factory> viewModelFactoryProvider;

  private BuildBasketRouteImpl_Factory(
      Provider<BasketViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public BuildBasketRouteImpl get() {
    return newInstance(viewModelFactoryProvider.get());
  }

  public static BuildBasketRouteImpl_Factory create(
      Provider<BasketViewModel.Factory> viewModelFactoryProvider) {
    return new BuildBasketRouteImpl_Factory(viewModelFactoryProvider);
  }

  public static BuildBasketRouteImpl newInstance(BasketViewModel.Factory viewModelFactory) {
    return new BuildBasketRouteImpl(viewModelFactory);
  }
}
