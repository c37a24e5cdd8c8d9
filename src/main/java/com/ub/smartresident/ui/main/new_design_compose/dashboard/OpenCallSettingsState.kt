package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<DashboardState, DashboardSideEffect>.openCallSettingsState() {
    reduce {
        // Data and loading flag are reset with the page flag, so earlier results never show.
        state.copy(
            callSettingsData = null,
            isCallSettingsLoading = false,
            showCallSettingsPage = true
        )
    }
}
