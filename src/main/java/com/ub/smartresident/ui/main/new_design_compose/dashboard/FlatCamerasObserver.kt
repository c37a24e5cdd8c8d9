/*
 * Refreshes a flat's cameras through the view model's repository and then flags the cameras
 * section loaded in Orbit state, on success or failure alike.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

class FlatCamerasObserver(
    private val flatId: String,
    private val viewModel: DashboardViewModel,
    private val inlinedFlatId: String
) {
    suspend fun observe(
        syntax: Syntax<DashboardState, DashboardSideEffect>
    ) {
        try {
            viewModel.repository.refreshCameras(inlinedFlatId)
            if (syntax.state.selectedFlat?.part?.id == flatId) {
                val cameras = syntax.state.cameras
                syntax.reduce { state.copy(cameras = cameras.copy(isLoaded = true)) }
            }
        } catch (e: Exception) {
            // The flat check runs again here because the failure may arrive after another flat was
            // selected, and other camera fields carry over unchanged.
            if (syntax.state.selectedFlat?.part?.id == flatId) {
                // Mark as loaded even though the refresh failed
                val cameras = syntax.state.cameras
                syntax.reduce { state.copy(cameras = cameras.copy(isLoaded = true)) }
            }
        }
    }
}
