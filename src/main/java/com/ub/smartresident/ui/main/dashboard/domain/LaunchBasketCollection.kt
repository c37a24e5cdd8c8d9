/*
 * Collects the GetBasket flow in scope and hands each emitted basket to updateBasketState.
 */
package com.ub.smartresident.ui.main.dashboard.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket

fun DashboardFeature.launchBasketCollection(basket: GetBasket, scope: CoroutineScope) {
    // The Job from launchIn is discarded, so collection stops only when scope is cancelled or the
    // flow completes.
    basket()
    .onEach { basket ->
        updateBasketState(basket)
    }
    .launchIn(scope)
}
