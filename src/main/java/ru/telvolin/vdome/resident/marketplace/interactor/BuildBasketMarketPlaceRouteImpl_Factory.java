/*
 * Supplies BuildBasketMarketPlaceRouteImpl objects to a Dagger graph by resolving seven route
 * builders (catalog, search, item, basket, checkout, orders and order) and passing them to its
 * constructor. Callers obtain the factory through create, which stores the providers. Each get
 * call then resolves all of them and delegates to newInstance. Nothing is cached here, so every
 * get yields a new route object.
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
 * Implements Dagger's Factory, so the graph can treat this class as a Provider of the route object
 * wherever one is requested.
 */
public final class BuildBasketMarketPlaceRouteImpl_Factory implements Factory<BuildBasketMarketPlaceRouteImpl> {
  /**
   * Holds providers rather than resolved values, so each dependency is fetched when get runs;
   * whether the same object comes back each time depends on how the component scoped it.
   */
  private final Provider<BuildCatalogRoute> buildCatalogRouteProvider;

  private final Provider<BuildSearchRoute> buildSearchRouteProvider;

  private final Provider<BuildItemRoute> buildItemRouteProvider;

  private final Provider<BuildBasketRoute> buildBasketRouteProvider;

  private final Provider<BuildCheckoutRoute> buildCheckoutRouteProvider;

  private final Provider<BuildOrdersRoute> buildOrdersRouteProvider;

  private final Provider<BuildOrderRoute> buildOrderRouteProvider;

  /**
   * Private so that create is the only entry point; the constructor does no null checks, and a
   * null provider only fails once get dereferences it.
   */
  private BuildBasketMarketPlaceRouteImpl_Factory(Provider<BuildCatalogRoute> buildCatalogRouteProvider,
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
  public BuildBasketMarketPlaceRouteImpl get() {
    // Resolves the providers in declaration order, catalog first and order last; if one throws,
    // the later providers are never asked and no route object is built.
    return newInstance(buildCatalogRouteProvider.get(), buildSearchRouteProvider.get(), buildItemRouteProvider.get(), buildBasketRouteProvider.get(), buildCheckoutRouteProvider.get(), buildOrdersRouteProvider.get(), buildOrderRouteProvider.get());
  }

  /**
   * Static entry used by a component to wire this factory once; the returned factory can be asked
   * for instances any number of times.
   */
  public static BuildBasketMarketPlaceRouteImpl_Factory create(
      Provider<BuildCatalogRoute> buildCatalogRouteProvider,
      Provider<BuildSearchRoute> buildSearchRouteProvider,
      Provider<BuildItemRoute> buildItemRouteProvider,
      Provider<BuildBasketRoute> buildBasketRouteProvider,
      Provider<BuildCheckoutRoute> buildCheckoutRouteProvider,
      Provider<BuildOrdersRoute> buildOrdersRouteProvider,
      Provider<BuildOrderRoute> buildOrderRouteProvider) {
    return new BuildBasketMarketPlaceRouteImpl_Factory(buildCatalogRouteProvider, buildSearchRouteProvider, buildItemRouteProvider, buildBasketRouteProvider, buildCheckoutRouteProvider, buildOrdersRouteProvider, buildOrderRouteProvider);
  }

  /**
   * Lets a component that already holds the seven dependencies build the route object directly,
   * without wrapping them in providers first.
   */
  public static BuildBasketMarketPlaceRouteImpl newInstance(BuildCatalogRoute buildCatalogRoute,
      BuildSearchRoute buildSearchRoute, BuildItemRoute buildItemRoute,
      BuildBasketRoute buildBasketRoute, BuildCheckoutRoute buildCheckoutRoute,
      BuildOrdersRoute buildOrdersRoute, BuildOrderRoute buildOrderRoute) {
    return new BuildBasketMarketPlaceRouteImpl(buildCatalogRoute, buildSearchRoute, buildItemRoute, buildBasketRoute, buildCheckoutRoute, buildOrdersRoute, buildOrderRoute);
  }
}
