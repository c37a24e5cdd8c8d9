/*
 * Public face of the orders feature for other modules: the screen builder and the order list
 * loader that the component exposes.
 */
package ru.telvolin.vdome.resident.marketplace.orders.di

import ru.telvolin.vdome.core.di.FeatureProvider
import ru.telvolin.vdome.resident.marketplace.orders.interactor.BuildOrdersRoute
import ru.telvolin.vdome.resident.marketplace.orders.interactor.GetOrderSummaryList

interface OrdersProvider : FeatureProvider {

  val buildOrdersRoute: BuildOrdersRoute

  val getOrderSummaryList: GetOrderSummaryList
}
