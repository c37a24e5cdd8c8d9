/*
 * Sets the state flag asking the dashboard to show all news.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<DashboardState, DashboardSideEffect>.openAllNews() {
    reduce {
        state.copy(showAllNews = true)
    }
}
