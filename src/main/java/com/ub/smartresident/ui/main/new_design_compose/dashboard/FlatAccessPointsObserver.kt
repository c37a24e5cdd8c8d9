/*
 * Asks the view model's repository to refresh a flat's access points, then sets the access-point
 * section's isLoaded flag in Orbit state whether the refresh returned or threw, so the loading
 * state ends either way.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

class FlatAccessPointsObserver(
    private val flatId: String,
    private val viewModel: DashboardViewModel,
    private val inlinedFlatId: String
) {
    suspend fun observe(
        syntax: Syntax<DashboardState, DashboardSideEffect>
    ) {
        try {
            viewModel.repository.refreshAccessPoints(inlinedFlatId, "accessPoint")
            // Skips the update when the user has switched to another flat while the refresh ran.
            if (syntax.state.selectedFlat?.part?.id == flatId) {
                val accessPoints = syntax.state.accessPoints
                syntax.reduce { state.copy(accessPoints = accessPoints.copy(isLoaded = true)) }
            }
        } catch (e: Exception) {
            if (syntax.state.selectedFlat?.part?.id == flatId) {
                // Mark as loaded even though the refresh failed
                val accessPoints = syntax.state.accessPoints
                syntax.reduce { state.copy(accessPoints = accessPoints.copy(isLoaded = true)) }
            }
        }
    }
}
