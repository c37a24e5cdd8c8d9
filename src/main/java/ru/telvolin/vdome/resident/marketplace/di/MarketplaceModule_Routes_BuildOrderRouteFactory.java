/*
 * Turns an OrderProvider into a BuildOrderRoute through MarketplaceModule.Routes.buildOrderRoute.
 * create stores the module and one provider. get resolves an OrderProvider per call and hands it
 * to the static buildOrderRoute, which makes the module call and rejects null.
 */
package ru.telvolin.vdome.resident.marketplace.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.order.di.OrderProvider;
import ru.telvolin.vdome.resident.marketplace.order.interactor.BuildOrderRoute;

public final class MarketplaceModule_Routes_BuildOrderRouteFactory implements Factory<BuildOrderRoute> {
  private final MarketplaceModule.Routes module;

  /**
   * Whether each get receives a new or a shared OrderProvider depends on the provider passed to
   * create.
   */
  private final Provider<OrderProvider> orderProvider;

  private MarketplaceModule_Routes_BuildOrderRouteFactory(MarketplaceModule.Routes module,
      Provider<OrderProvider> orderProvider) {
    this.module = module;
    this.orderProvider = orderProvider;
  }

  @Override
  public BuildOrderRoute get() {
    // Every call resolves the OrderProvider and invokes the module again; nothing is cached.
    return buildOrderRoute(module, orderProvider.get());
  }

  public static MarketplaceModule_Routes_BuildOrderRouteFactory create(
      MarketplaceModule.Routes module, Provider<OrderProvider> orderProvider) {
    return new MarketplaceModule_Routes_BuildOrderRouteFactory(module, orderProvider);
  }

  public static BuildOrderRoute buildOrderRoute(MarketplaceModule.Routes instance,
      OrderProvider orderProvider) {
    // A null from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.buildOrderRoute(orderProvider));
  }
}
