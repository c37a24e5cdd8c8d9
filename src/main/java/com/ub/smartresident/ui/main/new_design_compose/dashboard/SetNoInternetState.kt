package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

/**
 * Store the current connectivity flag in the dashboard state.
 */
internal suspend fun DashboardViewModel.setNoInternetState(
    intent: Syntax<DashboardState, DashboardSideEffect>,
    noInternet: Boolean,
) {
    // Only the flag changes; no side effect is posted.
    intent.reduce { state.copy(isNoInternet = noInternet) }
}
