/*
 * Hides bids by clearing showBids; all other dashboard state stays unchanged.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<DashboardState, DashboardSideEffect>.closeBids() {
    reduce {
        state.copy(showBids = false)
    }
}
