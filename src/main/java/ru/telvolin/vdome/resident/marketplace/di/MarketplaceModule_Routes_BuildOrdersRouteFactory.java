/*
 * Turns an OrdersProvider into a BuildOrdersRoute through
 * MarketplaceModule.Routes.buildOrdersRoute. create stores the module and one provider. get
 * resolves an OrdersProvider on each call and forwards it to the static buildOrdersRoute, which
 * makes the module call and refuses a null result.
 */
package ru.telvolin.vdome.resident.marketplace.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.orders.di.OrdersProvider;
import ru.telvolin.vdome.resident.marketplace.orders.interactor.BuildOrdersRoute;

public final class MarketplaceModule_Routes_BuildOrdersRouteFactory implements Factory<BuildOrdersRoute> {
  private final MarketplaceModule.Routes module;

  /**
   * Whether each get receives a new or a shared OrdersProvider depends on the provider passed to
   * create.
   */
  private final Provider<OrdersProvider> ordersProvider;

  private MarketplaceModule_Routes_BuildOrdersRouteFactory(MarketplaceModule.Routes module,
      Provider<OrdersProvider> ordersProvider) {
    this.module = module;
    this.ordersProvider = ordersProvider;
  }

  @Override
  public BuildOrdersRoute get() {
    // Every call resolves the OrdersProvider and invokes the module again; nothing is kept between
    // calls.
    return buildOrdersRoute(module, ordersProvider.get());
  }

  public static MarketplaceModule_Routes_BuildOrdersRouteFactory create(
      MarketplaceModule.Routes module, Provider<OrdersProvider> ordersProvider) {
    return new MarketplaceModule_Routes_BuildOrdersRouteFactory(module, ordersProvider);
  }

  public static BuildOrdersRoute buildOrdersRoute(MarketplaceModule.Routes instance,
      OrdersProvider ordersProvider) {
    // A null from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.buildOrdersRoute(ordersProvider));
  }
}
