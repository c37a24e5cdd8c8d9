package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

/**
 * Hide the modal sheet.
 */
internal suspend fun Syntax<DashboardState, DashboardSideEffect>.hideSheet() = reduce {
    // Only activeSheet changes. Panel flags such as showPassList are left untouched.
    state.copy(activeSheet = DashboardState.SheetState.Hidden)
}
