/*
 * Reducer that hides the guest settings panel through Orbit's reduce.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

/**
 * Close guest settings panel.
 */
internal suspend fun Syntax<DashboardState, DashboardSideEffect>.closeGuestSettings() = reduce {
    // Copy keeps every other field, including activeSheet.
    state.copy(showGuestSettings = false)
}
