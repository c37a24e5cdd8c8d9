package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

/**
 * Close the pass list panel.
 */
internal suspend fun Syntax<DashboardState, DashboardSideEffect>.closePassList() = reduce {
    // The copy keeps every other field, so only the pass list panel closes.
    state.copy(showPassList = false)
}
