/*
 * Hands out BuildOrdersMarketPlaceRouteImpl objects within a Dagger graph by resolving the
 * catalog, search, item, basket, checkout, orders and order route builders. create wraps the seven
 * providers in a factory. On every get the factory resolves each provider and forwards the results
 * to newInstance, which invokes the constructor. Because the factory caches nothing, each call
 * produces a separate orders route object.
 */
package ru.telvolin.vdome.resident.marketplace.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.basket.interactor.BuildBasketRoute;
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildCatalogRoute;
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildSearchRoute;
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.BuildItemRoute;
import ru.telvolin.vdome.resident.marketplace.checkout.interactor.BuildCheckoutRoute;
import ru.telvolin.vdome.resident.marketplace.order.interactor.BuildOrderRoute;
import ru.telvolin.vdome.resident.marketplace.orders.interactor.BuildOrdersRoute;

/**
 * Being a Dagger Factory makes this usable anywhere a Provider of the orders route object is
 * expected.
 */
public final class BuildOrdersMarketPlaceRouteImpl_Factory implements Factory<BuildOrdersMarketPlaceRouteImpl> {
  /**
   * Storing providers defers lookup to get time, so a dependency can change between calls unless
   * its provider is scoped.
   */
  private final Provider<BuildCatalogRoute> buildCatalogRouteProvider;

  private final Provider<BuildSearchRoute> buildSearchRouteProvider;

  private final Provider<BuildItemRoute> buildItemRouteProvider;

  private final Provider<BuildBasketRoute> buildBasketRouteProvider;

  private final Provider<BuildCheckoutRoute> buildCheckoutRouteProvider;

  private final Provider<BuildOrdersRoute> buildOrdersRouteProvider;

  private final Provider<BuildOrderRoute> buildOrderRouteProvider;

  /**
   * The constructor is private, so instances come only from create; no validation happens here,
   * and a null provider breaks only when get runs.
   */
  private BuildOrdersMarketPlaceRouteImpl_Factory(Provider<BuildCatalogRoute> buildCatalogRouteProvider,
      Provider<BuildSearchRoute> buildSearchRouteProvider,
      Provider<BuildItemRoute> buildItemRouteProvider,
      Provider<BuildBasketRoute> buildBasketRouteProvider,
      Provider<BuildCheckoutRoute> buildCheckoutRouteProvider,
      Provider<BuildOrdersRoute> buildOrdersRouteProvider,
      Provider<BuildOrderRoute> buildOrderRouteProvider) {
    this.buildCatalogRouteProvider = buildCatalogRouteProvider;
    this.buildSearchRouteProvider = buildSearchRouteProvider;
    this.buildItemRouteProvider = buildItemRouteProvider;
    this.buildBasketRouteProvider = buildBasketRouteProvider;
    this.buildCheckoutRouteProvider = buildCheckoutRouteProvider;
    this.buildOrdersRouteProvider = buildOrdersRouteProvider;
    this.buildOrderRouteProvider = buildOrderRouteProvider;
  }

  @Override
  public BuildOrdersMarketPlaceRouteImpl get() {
    // Resolves all seven dependencies in field order and then constructs; a throwing provider
    // stops the sequence, leaving the remaining ones unresolved.
    return newInstance(buildCatalogRouteProvider.get(), buildSearchRouteProvider.get(), buildItemRouteProvider.get(), buildBasketRouteProvider.get(), buildCheckoutRouteProvider.get(), buildOrdersRouteProvider.get(), buildOrderRouteProvider.get());
  }

  /**
   * Wires the factory from the seven providers; a component can call get on the result as often as
   * needed.
   */
  public static BuildOrdersMarketPlaceRouteImpl_Factory create(
      Provider<BuildCatalogRoute> buildCatalogRouteProvider,
      Provider<BuildSearchRoute> buildSearchRouteProvider,
      Provider<BuildItemRoute> buildItemRouteProvider,
      Provider<BuildBasketRoute> buildBasketRouteProvider,
      Provider<BuildCheckoutRoute> buildCheckoutRouteProvider,
      Provider<BuildOrdersRoute> buildOrdersRouteProvider,
      Provider<BuildOrderRoute> buildOrderRouteProvider) {
    return new BuildOrdersMarketPlaceRouteImpl_Factory(buildCatalogRouteProvider, buildSearchRouteProvider, buildItemRouteProvider, buildBasketRouteProvider, buildCheckoutRouteProvider, buildOrdersRouteProvider, buildOrderRouteProvider);
  }

  /**
   * Direct construction path for callers that already have every dependency in hand, avoiding the
   * need to wrap them as providers.
   */
  public static BuildOrdersMarketPlaceRouteImpl newInstance(BuildCatalogRoute buildCatalogRoute,
      BuildSearchRoute buildSearchRoute, BuildItemRoute buildItemRoute,
      BuildBasketRoute buildBasketRoute, BuildCheckoutRoute buildCheckoutRoute,
      BuildOrdersRoute buildOrdersRoute, BuildOrderRoute buildOrderRoute) {
    return new BuildOrdersMarketPlaceRouteImpl(buildCatalogRoute, buildSearchRoute, buildItemRoute, buildBasketRoute, buildCheckoutRoute, buildOrdersRoute, buildOrderRoute);
  }
}
