/*
 * Flags the pass list page as shown in the dashboard state.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<DashboardState, DashboardSideEffect>.openPassListState() {
    reduce {
        // Only showPassList changes and the rest of the state is kept.
        state.copy(
            showPassList = true
        )
    }
}
