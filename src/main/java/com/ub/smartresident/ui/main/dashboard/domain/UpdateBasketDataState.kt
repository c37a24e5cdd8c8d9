/*
 * Stores the basket in currentBasket before calling updateUiState, so the refresh sees the new
 * basket.
 */
package com.ub.smartresident.ui.main.dashboard.domain

import ru.telvolin.vdome.resident.marketplace.model.Basket

fun DashboardFeature.updateBasketDataState(basket: Basket) {
    currentBasket = basket
    updateUiState()
}
