/*
 * Defines what MarketPlaceComponent's builder hands out as a FeatureProvider: three marketplace
 * route builders and two interactors. Dagger fills each member, taking the routes from
 * Routes.Bindings and the interactors from the Interactors module.
 */
package ru.telvolin.vdome.resident.marketplace.di

import ru.telvolin.vdome.core.di.FeatureProvider
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket
import ru.telvolin.vdome.resident.marketplace.interactor.BuildBasketMarketPlaceRoute
import ru.telvolin.vdome.resident.marketplace.interactor.BuildCatalogMarketPlaceRoute
import ru.telvolin.vdome.resident.marketplace.interactor.BuildOrdersMarketPlaceRoute
import ru.telvolin.vdome.resident.marketplace.orders.interactor.GetOrderSummaryList

interface MarketplaceProvider : FeatureProvider {
    val buildCatalogMarketplaceRoute: BuildCatalogMarketPlaceRoute
    val buildOrdersMarketplaceRoute: BuildOrdersMarketPlaceRoute
    val buildBasketMarketplaceRoute: BuildBasketMarketPlaceRoute

    val getBasket: GetBasket
    val getOrderSummaryList: GetOrderSummaryList
}
