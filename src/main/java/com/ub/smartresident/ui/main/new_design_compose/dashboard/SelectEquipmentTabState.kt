/*
 * Stores which equipment tab is selected in the dashboard state.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

/**
 * The tab string is stored as given, with no check against a set of known tabs.
 */
internal suspend fun Syntax<DashboardState, DashboardSideEffect>.selectEquipmentTabState(tab: String) {
    reduce {
        state.copy(
            selectedEquipmentTab = tab
        )
    }
}
