/*
 * Keeps the dashboard basket count in step with the marketplace basket, counting distinct item
 * keys.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import com.ub.smartresident.ResidentApp
import org.orbitmvi.orbit.syntax.Syntax
import ru.telvolin.vdome.resident.marketplace.di.MarketplaceProvider

internal suspend fun Syntax<DashboardState, DashboardSideEffect>.observeBasket(flatId: String) {
    try {
        ResidentApp.getInstance().get(MarketplaceProvider::class.java).getBasket().collect { basket ->
            if (state.selectedFlat?.part?.id == flatId) {
                reduce { state.copy(basketCount = basket.items.keys.size) }
            }
        }
    } catch (_: Exception) {
        // Failures leave the basket count unchanged
    }
}
