package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

/**
 * Opens the flat selection sheet by setting activeSheet; no side effect is posted.
 */
internal suspend fun DashboardViewModel.showFlatSelectionSheet(
    intent: Syntax<DashboardState, DashboardSideEffect>,
) {
    intent.reduce { state.copy(activeSheet = DashboardState.SheetState.FlatSelection) }
}
