/*
 * Closes camera detail by nulling selectedCamera, keeping other dashboard state unchanged.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<DashboardState, DashboardSideEffect>.closeCameraDetail() {
    reduce {
        state.copy(selectedCamera = null)
    }
}
