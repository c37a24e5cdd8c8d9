/*
 * Clears the selected news and hides the news list in one reduce.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<DashboardState, DashboardSideEffect>.closeAllNews() {
    reduce {
        state.copy(selectedNewsId = null, showAllNews = false)
    }
}
