/*
 * Opens the guest settings page and records whether the PIN service is enabled, in a single state
 * update.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<DashboardState, DashboardSideEffect>.openGuestSettingsState(
    isPinServiceEnabled: Boolean
) {
    // Both fields are set in one reduce, so the page flag and the PIN flag enter the state
    // together.
    reduce {
        state.copy(
            showGuestSettings = true,
            isPinServiceEnabled = isPinServiceEnabled
        )
    }
}
