/*
 * Flags the call settings page as shown in the dashboard state.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<DashboardState, DashboardSideEffect>.openCallSettingsState() {
    reduce {
        // All other fields carry over unchanged.
        state.copy(
            showCallSettings = true
        )
    }
}
