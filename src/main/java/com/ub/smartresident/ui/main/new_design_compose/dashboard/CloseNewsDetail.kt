package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

/**
 * Close news detail panel.
 */
internal suspend fun Syntax<DashboardState, DashboardSideEffect>.closeNewsDetail() = reduce {
    // A null selectedNewsId is how the panel counts as closed. Every other field is kept by copy.
    state.copy(selectedNewsId = null)
}
