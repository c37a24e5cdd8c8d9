package com.ub.smartresident.ui.main.new_design_compose.dashboard

import com.ub.smartresident.ResidentApp
import org.orbitmvi.orbit.syntax.Syntax
import ru.telvolin.vdome.resident.marketplace.di.MarketplaceProvider

/**
 * Collects the first page (up to 100) of the resident's order summaries and
 * writes their count into [DashboardState.ordersCount] while the
 * requested flat is still the selected one.
 */
internal class OrderSummaryCounter(private val flatId: String) {
    /**
     * Runs until the summary flow completes; every emission replaces the count rather than adding
     * to it.
     */
    suspend operator fun invoke(syntax: Syntax<DashboardState, DashboardSideEffect>) {
        try {
            val summaries = ResidentApp.getInstance()
                .get(MarketplaceProvider::class.java).getOrderSummaryList.invoke(0, 100)
            // The flat is re-checked on each emission, so a late list never overwrites the count
            // of a newly selected flat.
            summaries.collect { items ->
                if (syntax.state.selectedFlat?.part?.id != flatId) return@collect
                syntax.reduce { state.copy(ordersCount = items.size) }
            }
        } catch (e: Exception) { /* best-effort */ }
    }
}
