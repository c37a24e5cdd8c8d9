/*
 * Provides BuildCatalogMarketPlaceRouteImpl objects for a Dagger graph from the same seven route
 * builders (catalog, search, item, basket, checkout, orders and order). The factory is built with
 * create and keeps providers, not values. Every get resolves those providers and hands the results
 * to newInstance, which calls the constructor. No instance is remembered between calls, so each
 * get returns a fresh route object.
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
 * As a Dagger Factory this is also a Provider, so other factories can depend on it to get the
 * catalog route object on demand.
 */
public final class BuildCatalogMarketPlaceRouteImpl_Factory implements Factory<BuildCatalogMarketPlaceRouteImpl> {
  /**
   * Providers are kept so that resolution is deferred to each get call; scoping, if any, lives in
   * the provider passed in, not in this class.
   */
  private final Provider<BuildCatalogRoute> buildCatalogRouteProvider;

  private final Provider<BuildSearchRoute> buildSearchRouteProvider;

  private final Provider<BuildItemRoute> buildItemRouteProvider;

  private final Provider<BuildBasketRoute> buildBasketRouteProvider;

  private final Provider<BuildCheckoutRoute> buildCheckoutRouteProvider;

  private final Provider<BuildOrdersRoute> buildOrdersRouteProvider;

  private final Provider<BuildOrderRoute> buildOrderRouteProvider;

  /**
   * Reachable only through create; providers are stored as given, so a null one surfaces later as
   * a failure inside get.
   */
  private BuildCatalogMarketPlaceRouteImpl_Factory(Provider<BuildCatalogRoute> buildCatalogRouteProvider,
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
  public BuildCatalogMarketPlaceRouteImpl get() {
    // Each provider is called once per get, in field order from catalog to order; an exception
    // from any of them aborts construction before the rest are resolved.
    return newInstance(buildCatalogRouteProvider.get(), buildSearchRouteProvider.get(), buildItemRouteProvider.get(), buildBasketRouteProvider.get(), buildCheckoutRouteProvider.get(), buildOrdersRouteProvider.get(), buildOrderRouteProvider.get());
  }

  /**
   * Builds the factory around the given providers; the component typically calls this once and
   * reuses the result for every request.
   */
  public static BuildCatalogMarketPlaceRouteImpl_Factory create(
      Provider<BuildCatalogRoute> buildCatalogRouteProvider,
      Provider<BuildSearchRoute> buildSearchRouteProvider,
      Provider<BuildItemRoute> buildItemRouteProvider,
      Provider<BuildBasketRoute> buildBasketRouteProvider,
      Provider<BuildCheckoutRoute> buildCheckoutRouteProvider,
      Provider<BuildOrdersRoute> buildOrdersRouteProvider,
      Provider<BuildOrderRoute> buildOrderRouteProvider) {
    return new BuildCatalogMarketPlaceRouteImpl_Factory(buildCatalogRouteProvider, buildSearchRouteProvider, buildItemRouteProvider, buildBasketRouteProvider, buildCheckoutRouteProvider, buildOrdersRouteProvider, buildOrderRouteProvider);
  }

  /**
   * Constructs directly from resolved dependencies, which lets a component skip provider
   * indirection when it can create the arguments inline.
   */
  public static BuildCatalogMarketPlaceRouteImpl newInstance(BuildCatalogRoute buildCatalogRoute,
      BuildSearchRoute buildSearchRoute, BuildItemRoute buildItemRoute,
      BuildBasketRoute buildBasketRoute, BuildCheckoutRoute buildCheckoutRoute,
      BuildOrdersRoute buildOrdersRoute, BuildOrderRoute buildOrderRoute) {
    return new BuildCatalogMarketPlaceRouteImpl(buildCatalogRoute, buildSearchRoute, buildItemRoute, buildBasketRoute, buildCheckoutRoute, buildOrdersRoute, buildOrderRoute);
  }
}
