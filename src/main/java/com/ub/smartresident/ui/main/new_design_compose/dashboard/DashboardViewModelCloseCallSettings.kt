/*
 * Hides call settings by clearing showCallSettings, keeping other dashboard state unchanged.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<DashboardState, DashboardSideEffect>.closeCallSettings() {
    reduce {
        state.copy(showCallSettings = false)
    }
}
