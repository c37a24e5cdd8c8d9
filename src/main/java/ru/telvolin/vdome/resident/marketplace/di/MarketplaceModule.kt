/*
 * Builds the marketplace graph by creating one Dagger sub-component for each area (catalog, item,
 * basket, checkout, orders and order), then exposing their routes and interactors as bindings.
 * Providers builds each sub-component once per MarketPlaceComponent from the bound context, ids
 * and Remote client. Routes and Interactors then read members off those providers whenever a value
 * is requested. The basket provider's GetBasket, AddItem, SubtractItem and DeleteBasket are passed
 * into the catalog, item and checkout components, so Dagger must build the basket component before
 * those three.
 */
package ru.telvolin.vdome.resident.marketplace.di

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.telvolin.vdome.resident.marketplace.basket.di.BasketProvider
import ru.telvolin.vdome.resident.marketplace.basket.di.DaggerBasketComponent
import ru.telvolin.vdome.resident.marketplace.basket.interactor.AddItem
import ru.telvolin.vdome.resident.marketplace.basket.interactor.BuildBasketRoute
import ru.telvolin.vdome.resident.marketplace.basket.interactor.DeleteBasket
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket
import ru.telvolin.vdome.resident.marketplace.basket.interactor.SubtractItem
import ru.telvolin.vdome.resident.marketplace.catalog.di.CatalogProvider
import ru.telvolin.vdome.resident.marketplace.catalog.di.DaggerCatalogComponent
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildCatalogRoute
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildSearchRoute
import ru.telvolin.vdome.resident.marketplace.catalog.item.di.DaggerItemComponent
import ru.telvolin.vdome.resident.marketplace.catalog.item.di.ItemProvider
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.BuildItemRoute
import ru.telvolin.vdome.resident.marketplace.checkout.di.CheckoutProvider
import ru.telvolin.vdome.resident.marketplace.checkout.di.DaggerCheckoutComponent
import ru.telvolin.vdome.resident.marketplace.checkout.interactor.BuildCheckoutRoute
import ru.telvolin.vdome.resident.marketplace.interactor.BuildBasketMarketPlaceRoute
import ru.telvolin.vdome.resident.marketplace.interactor.BuildBasketMarketPlaceRouteImpl
import ru.telvolin.vdome.resident.marketplace.interactor.BuildCatalogMarketPlaceRoute
import ru.telvolin.vdome.resident.marketplace.interactor.BuildCatalogMarketPlaceRouteImpl
import ru.telvolin.vdome.resident.marketplace.interactor.BuildOrdersMarketPlaceRoute
import ru.telvolin.vdome.resident.marketplace.interactor.BuildOrdersMarketPlaceRouteImpl
import ru.telvolin.vdome.resident.marketplace.order.di.DaggerOrderComponent
import ru.telvolin.vdome.resident.marketplace.order.di.OrderProvider
import ru.telvolin.vdome.resident.marketplace.order.interactor.BuildOrderRoute
import ru.telvolin.vdome.resident.marketplace.orders.di.DaggerOrdersComponent
import ru.telvolin.vdome.resident.marketplace.orders.di.OrdersProvider
import ru.telvolin.vdome.resident.marketplace.orders.interactor.BuildOrdersRoute
import ru.telvolin.vdome.resident.marketplace.orders.interactor.GetOrderSummaryList

/**
 * This root module only groups the three nested modules. The component lists just this one, so any
 * new nested module must be added to includes or it never reaches the graph.
 */
@Module(
    includes = [
        MarketplaceModule.Routes::class,
        MarketplaceModule.Interactors::class,
        MarketplaceModule.Providers::class
    ]
)
class MarketplaceModule {

    @Module(includes = [Routes.Bindings::class])
    class Routes {

        @Module
        interface Bindings {

            @Binds fun catalogMarketplaceRoute(impl: BuildCatalogMarketPlaceRouteImpl): BuildCatalogMarketPlaceRoute

            @Binds fun ordersMarketplaceRoute(impl: BuildOrdersMarketPlaceRouteImpl): BuildOrdersMarketPlaceRoute

            @Binds fun basketMarketplaceRoute(impl: BuildBasketMarketPlaceRouteImpl): BuildBasketMarketPlaceRoute
        }

        @Provides fun buildCatalogRoute(catalogProvider: CatalogProvider): BuildCatalogRoute = catalogProvider.buildCatalogRoute

        @Provides fun buildSearchRoute(catalogProvider: CatalogProvider): BuildSearchRoute = catalogProvider.buildSearchRoute

        @Provides fun buildItemRoute(itemProvider: ItemProvider): BuildItemRoute = itemProvider.buildItemRoute

        @Provides fun buildBasketRoute(basketProvider: BasketProvider): BuildBasketRoute = basketProvider.buildBasketRoute

        @Provides fun buildCheckoutRoute(checkoutProvider: CheckoutProvider): BuildCheckoutRoute = checkoutProvider.getBuildCheckoutRoute()

        @Provides fun buildOrdersRoute(ordersProvider: OrdersProvider): BuildOrdersRoute = ordersProvider.buildOrdersRoute

        @Provides fun buildOrderRoute(orderProvider: OrderProvider): BuildOrderRoute = orderProvider.buildOrderRoute
    }

    @Module
    class Interactors {

        /**
         * All basket interactors come from the single BasketProvider instance. Values from that
         * same provider are also fed into the catalog, item and checkout components, so they all
         * work through one basket component.
         */
        @Provides fun getBasket(basketProvider: BasketProvider): GetBasket = basketProvider.getBasket

        /**
         * GetOrderSummaryList is the only interactor taken from OrdersProvider, and
         * MarketplaceProvider exposes it.
         */
        @Provides fun getOrderSummaryList(ordersProvider: OrdersProvider): GetOrderSummaryList = ordersProvider.getOrderSummaryList

        @Provides fun addItem(basketProvider: BasketProvider): AddItem = basketProvider.addItem

        @Provides fun subtractItem(basketProvider: BasketProvider): SubtractItem = basketProvider.subtractItem

        /**
         * DeleteBasket is not on MarketplaceProvider. Within this graph only checkoutProvider
         * requests it.
         */
        @Provides fun deleteBasket(basketProvider: BasketProvider): DeleteBasket = basketProvider.deleteBasket
    }

    @Module
    class Providers {

        /**
         * Requesting GetBasket makes Dagger build the basket component first. Catalog receives
         * companyId but not propertyId or userId.
         */
        @Provides @Singleton fun catalogProvider(
            context: Context,
            companyId: String,
            getBasket: GetBasket,
            remote: MarketPlaceComponent.Remote
        ): CatalogProvider = DaggerCatalogComponent.builder()
            .context(context)
            .getBasket(getBasket)
            .okHttpClient(remote.authenticatedClient)
            .companyId(companyId)
            .build()

        /**
         * Item receives the basket read interactor and both write interactors, so its basket reads
         * and changes go through the same basket component the catalog reads from.
         */
        @Provides @Singleton fun itemProvider(
            context: Context,
            companyId: String,
            getBasket: GetBasket,
            addItem: AddItem,
            subtractItem: SubtractItem,
            remote: MarketPlaceComponent.Remote
        ): ItemProvider = DaggerItemComponent.builder()
            .context(context)
            .companyId(companyId)
            .okHttpClient(remote.authenticatedClient)
            .getBasket(getBasket)
            .addItem(addItem)
            .subtractItem(subtractItem)
            .build()

        /**
         * Only the basket sub-component is given userId. It depends on nothing but bound
         * instances, which keeps the graph free of cycles even though three other providers depend
         * on it.
         */
        @Provides @Singleton fun basketProvider(
            context: Context,
            userId: String,
            companyId: String,
            propertyId: String,
            remote: MarketPlaceComponent.Remote
        ): BasketProvider = DaggerBasketComponent.builder()
            .context(context)
            .userId(userId)
            .companyId(companyId)
            .propertyId(propertyId)
            .okHttpClient(remote.authenticatedClient)
            .build()

        /**
         * Checkout receives GetBasket and DeleteBasket from the basket component, along with
         * companyId and propertyId.
         */
        @Provides @Singleton fun checkoutProvider(
            context: Context,
            companyId: String,
            propertyId: String,
            remote: MarketPlaceComponent.Remote,
            getBasket: GetBasket,
            deleteBasket: DeleteBasket
        ): CheckoutProvider = DaggerCheckoutComponent.builder()
            .context(context)
            .companyId(companyId)
            .propertyId(propertyId)
            .getBasket(getBasket)
            .deleteBasket(deleteBasket)
            .okHttpClient(remote.authenticatedClient)
            .build()

        /**
         * Orders receives only the context and the client, and no ids at all.
         */
        @Provides @Singleton fun ordersProvider(context: Context, remote: MarketPlaceComponent.Remote): OrdersProvider =
            DaggerOrdersComponent.builder()
                .context(context)
                .okHttpClient(remote.authenticatedClient)
                .build()

        /**
         * Order receives propertyId and the client. It is the only sub-component here built
         * without the context.
         */
        @Provides @Singleton fun orderProvider(remote: MarketPlaceComponent.Remote, propertyId: String): OrderProvider =
            DaggerOrderComponent.builder()
                .propertyId(propertyId)
                .okHttpClient(remote.authenticatedClient)
                .build()
    }
}
