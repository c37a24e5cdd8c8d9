/*
 * Exposes only the order route builder to code outside the component.
 */
package ru.telvolin.vdome.resident.marketplace.order.di

import ru.telvolin.vdome.resident.marketplace.order.interactor.BuildOrderRoute

interface OrderProvider {
    val buildOrderRoute: BuildOrderRoute
}
