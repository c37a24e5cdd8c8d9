/*
 * Assembles the marketplace object graph from five caller-supplied inputs: a Context, a Remote and
 * three string ids for user, company and property. The Builder collects and null-checks them, and
 * build wraps them as providers inside MarketPlaceComponentImpl. MarketPlaceComponentImpl then
 * chains factories so that six feature providers (basket, catalog, item, checkout, orders, order)
 * are created lazily once per component. The basket, catalog, item and checkout features all share
 * a single cached BasketProvider through the basket interactors. The public accessors return
 * interactors and route-builder objects that are assembled on each call from those cached
 * features.
 */
package ru.telvolin.vdome.resident.marketplace.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.telvolin.vdome.resident.marketplace.basket.di.BasketProvider;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.AddItem;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.BuildBasketRoute;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.DeleteBasket;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket;
import ru.telvolin.vdome.resident.marketplace.basket.interactor.SubtractItem;
import ru.telvolin.vdome.resident.marketplace.catalog.di.CatalogProvider;
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildCatalogRoute;
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildSearchRoute;
import ru.telvolin.vdome.resident.marketplace.catalog.item.di.ItemProvider;
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.BuildItemRoute;
import ru.telvolin.vdome.resident.marketplace.checkout.di.CheckoutProvider;
import ru.telvolin.vdome.resident.marketplace.checkout.interactor.BuildCheckoutRoute;
import ru.telvolin.vdome.resident.marketplace.interactor.BuildBasketMarketPlaceRoute;
import ru.telvolin.vdome.resident.marketplace.interactor.BuildBasketMarketPlaceRouteImpl;
import ru.telvolin.vdome.resident.marketplace.interactor.BuildCatalogMarketPlaceRoute;
import ru.telvolin.vdome.resident.marketplace.interactor.BuildCatalogMarketPlaceRouteImpl;
import ru.telvolin.vdome.resident.marketplace.interactor.BuildOrdersMarketPlaceRoute;
import ru.telvolin.vdome.resident.marketplace.interactor.BuildOrdersMarketPlaceRouteImpl;
import ru.telvolin.vdome.resident.marketplace.order.di.OrderProvider;
import ru.telvolin.vdome.resident.marketplace.order.interactor.BuildOrderRoute;
import ru.telvolin.vdome.resident.marketplace.orders.di.OrdersProvider;
import ru.telvolin.vdome.resident.marketplace.orders.interactor.BuildOrdersRoute;
import ru.telvolin.vdome.resident.marketplace.orders.interactor.GetOrderSummaryList;

public final class DaggerMarketPlaceComponent {
  private DaggerMarketPlaceComponent() {
  }

  /**
   * Returns a fresh builder each time. All five setters must be called before build, or build
   * throws.
   */
  public static MarketPlaceComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each field stays null until its setter runs. Calling a setter twice keeps the last value, and
   * every setter returns this so the calls can be chained.
   */
  private static final class Builder implements MarketPlaceComponent.Builder {
    private Context context;

    private MarketPlaceComponent.Remote remote;

    private String userId;

    private String companyId;

    private String propertyId;

    @Override
    public Builder context(Context context) {
      // checkNotNull throws NullPointerException right at the setter call, so a null value is
      // rejected before build. The other four setters follow the same rule.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder remote(MarketPlaceComponent.Remote remote) {
      this.remote = Preconditions.checkNotNull(remote);
      return this;
    }

    @Override
    public Builder userId(String userId) {
      this.userId = Preconditions.checkNotNull(userId);
      return this;
    }

    @Override
    public Builder companyId(String companyId) {
      this.companyId = Preconditions.checkNotNull(companyId);
      return this;
    }

    @Override
    public Builder propertyId(String propertyId) {
      this.propertyId = Preconditions.checkNotNull(propertyId);
      return this;
    }

    @Override
    public MarketPlaceComponent build() {
      // Any setter that was never called leaves its field null, and build then throws
      // IllegalStateException naming the missing type. The three ids are all checked as
      // String.class, so that message alone does not say which id is missing.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(remote, MarketPlaceComponent.Remote.class);
      Preconditions.checkBuilderRequirement(userId, String.class);
      Preconditions.checkBuilderRequirement(companyId, String.class);
      Preconditions.checkBuilderRequirement(propertyId, String.class);
      // The three module objects are created here with no arguments, so each component gets its
      // own Routes, Interactors and Providers instances.
      return new MarketPlaceComponentImpl(new MarketplaceModule.Routes(), new MarketplaceModule.Interactors(), new MarketplaceModule.Providers(), context, remote, userId, companyId, propertyId);
    }
  }

  private static final class MarketPlaceComponentImpl implements MarketPlaceComponent {
    private final MarketPlaceComponentImpl marketPlaceComponentImpl = this;

    /**
     * Routes and interactors are kept because the accessor methods pass them to static factory
     * helpers. The Providers module is used only inside initialize and is not stored.
     */
    private final MarketplaceModule.Routes routes;

    private final MarketplaceModule.Interactors interactors;

    /**
     * These five providers wrap the builder inputs and return the same object on every get.
     */
    Provider<Context> contextProvider;

    Provider<MarketPlaceComponent.Remote> remoteProvider;

    Provider<String> userIdProvider;

    Provider<String> companyIdProvider;

    Provider<String> propertyIdProvider;

    /**
     * Six feature fields (basket, catalog, item, checkout, orders, order) are wrapped with
     * DoubleCheck in initialize, so each is built on first get and then reused for the component's
     * lifetime. The four interactor fields are not wrapped, so every get calls the module method
     * again.
     */
    Provider<BasketProvider> basketProvider;

    Provider<CatalogProvider> catalogProvider;

    Provider<AddItem> addItemProvider;

    Provider<SubtractItem> subtractItemProvider;

    Provider<ItemProvider> itemProvider;

    Provider<DeleteBasket> deleteBasketProvider;

    Provider<CheckoutProvider> checkoutProvider;

    Provider<OrdersProvider> ordersProvider;

    Provider<OrderProvider> orderProvider;

    Provider<GetBasket> getBasketProvider;

    MarketPlaceComponentImpl(MarketplaceModule.Routes routesParam,
        MarketplaceModule.Interactors interactorsParam,
        MarketplaceModule.Providers providersParam, Context contextParam,
        MarketPlaceComponent.Remote remoteParam, String userIdParam, String companyIdParam,
        String propertyIdParam) {
      this.routes = routesParam;
      this.interactors = interactorsParam;
      initialize(routesParam, interactorsParam, providersParam, contextParam, remoteParam, userIdParam, companyIdParam, propertyIdParam);
    }

    private void initialize(final MarketplaceModule.Routes routesParam,
        final MarketplaceModule.Interactors interactorsParam,
        final MarketplaceModule.Providers providersParam, final Context contextParam,
        final MarketPlaceComponent.Remote remoteParam, final String userIdParam,
        final String companyIdParam, final String propertyIdParam) {
      // InstanceFactory wraps already-known values, so no work is deferred for these five inputs.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.remoteProvider = InstanceFactory.create(remoteParam);
      this.userIdProvider = InstanceFactory.create(userIdParam);
      this.companyIdProvider = InstanceFactory.create(companyIdParam);
      this.propertyIdProvider = InstanceFactory.create(propertyIdParam);
      // Assignment order matters because each create call captures the provider objects it
      // receives at that moment. basketProvider must exist before the basket interactors, and
      // getBasketProvider must exist before catalog, item and checkout. Passing a field that is
      // still null would hand that factory a null provider.
      this.basketProvider = DoubleCheck.provider(MarketplaceModule_Providers_BasketProviderFactory.create(providersParam, contextProvider, userIdProvider, companyIdProvider, propertyIdProvider, remoteProvider));
      // Unscoped: each get runs the module's getBasket method again, always against the single
      // cached BasketProvider.
      this.getBasketProvider = MarketplaceModule_Interactors_GetBasketFactory.create(interactorsParam, basketProvider);
      this.catalogProvider = DoubleCheck.provider(MarketplaceModule_Providers_CatalogProviderFactory.create(providersParam, contextProvider, companyIdProvider, getBasketProvider, remoteProvider));
      this.addItemProvider = MarketplaceModule_Interactors_AddItemFactory.create(interactorsParam, basketProvider);
      this.subtractItemProvider = MarketplaceModule_Interactors_SubtractItemFactory.create(interactorsParam, basketProvider);
      // The item feature depends on three basket interactors (get, add, subtract). All three are
      // backed by the same BasketProvider, so item and basket screens work on one basket state
      // holder.
      this.itemProvider = DoubleCheck.provider(MarketplaceModule_Providers_ItemProviderFactory.create(providersParam, contextProvider, companyIdProvider, getBasketProvider, addItemProvider, subtractItemProvider, remoteProvider));
      this.deleteBasketProvider = MarketplaceModule_Interactors_DeleteBasketFactory.create(interactorsParam, basketProvider);
      // Checkout receives both a basket reader and a basket deleter, both built from the shared
      // BasketProvider, plus the company and property ids.
      this.checkoutProvider = DoubleCheck.provider(MarketplaceModule_Providers_CheckoutProviderFactory.create(providersParam, contextProvider, companyIdProvider, propertyIdProvider, remoteProvider, getBasketProvider, deleteBasketProvider));
      // Orders needs only the Context and Remote, so it is independent of the basket chain.
      this.ordersProvider = DoubleCheck.provider(MarketplaceModule_Providers_OrdersProviderFactory.create(providersParam, contextProvider, remoteProvider));
      // Order takes Remote and the property id, but no Context.
      this.orderProvider = DoubleCheck.provider(MarketplaceModule_Providers_OrderProviderFactory.create(providersParam, remoteProvider, propertyIdProvider));
    }

    @Override
    public GetBasket getGetBasket() {
      // Calls the static helper directly with the cached BasketProvider instead of going through
      // getBasketProvider. The result is the same, and the module method runs on every call.
      return MarketplaceModule_Interactors_GetBasketFactory.getBasket(interactors, basketProvider.get());
    }

    @Override
    public GetOrderSummaryList getGetOrderSummaryList() {
      // The first call creates the OrdersProvider; later calls reuse it while still producing a
      // new GetOrderSummaryList through the module each time.
      return MarketplaceModule_Interactors_GetOrderSummaryListFactory.getOrderSummaryList(interactors, ordersProvider.get());
    }

    @Override
    public BuildCatalogMarketPlaceRoute getBuildCatalogMarketplaceRoute() {
      // Each call builds seven route objects anew from the cached feature providers, in the order
      // catalog, search, item, basket, checkout, orders, order. The other two route getters pass
      // the same seven in the same order, so all three Impl constructors must take them in that
      // order.
      return new BuildCatalogMarketPlaceRouteImpl(buildCatalogRoute(), buildSearchRoute(), buildItemRoute(), buildBasketRoute(), buildCheckoutRoute(), buildOrdersRoute(), buildOrderRoute());
    }

    @Override
    public BuildBasketMarketPlaceRoute getBuildBasketMarketplaceRoute() {
      return new BuildBasketMarketPlaceRouteImpl(buildCatalogRoute(), buildSearchRoute(), buildItemRoute(), buildBasketRoute(), buildCheckoutRoute(), buildOrdersRoute(), buildOrderRoute());
    }

    @Override
    public BuildOrdersMarketPlaceRoute getBuildOrdersMarketplaceRoute() {
      return new BuildOrdersMarketPlaceRouteImpl(buildCatalogRoute(), buildSearchRoute(), buildItemRoute(), buildBasketRoute(), buildCheckoutRoute(), buildOrdersRoute(), buildOrderRoute());
    }

    BuildCatalogRoute buildCatalogRoute() {
      // buildCatalogRoute and buildSearchRoute both read catalogProvider, so the catalog route and
      // the search route from one component share a single CatalogProvider.
      return MarketplaceModule_Routes_BuildCatalogRouteFactory.buildCatalogRoute(routes, catalogProvider.get());
    }

    BuildSearchRoute buildSearchRoute() {
      return MarketplaceModule_Routes_BuildSearchRouteFactory.buildSearchRoute(routes, catalogProvider.get());
    }

    BuildItemRoute buildItemRoute() {
      return MarketplaceModule_Routes_BuildItemRouteFactory.buildItemRoute(routes, itemProvider.get());
    }

    BuildBasketRoute buildBasketRoute() {
      // Uses the same cached BasketProvider that the basket interactors use, so the basket route
      // and those interactors see one basket holder.
      return MarketplaceModule_Routes_BuildBasketRouteFactory.buildBasketRoute(routes, basketProvider.get());
    }

    BuildCheckoutRoute buildCheckoutRoute() {
      return MarketplaceModule_Routes_BuildCheckoutRouteFactory.buildCheckoutRoute(routes, checkoutProvider.get());
    }

    BuildOrdersRoute buildOrdersRoute() {
      return MarketplaceModule_Routes_BuildOrdersRouteFactory.buildOrdersRoute(routes, ordersProvider.get());
    }

    BuildOrderRoute buildOrderRoute() {
      return MarketplaceModule_Routes_BuildOrderRouteFactory.buildOrderRoute(routes, orderProvider.get());
    }
  }
}
