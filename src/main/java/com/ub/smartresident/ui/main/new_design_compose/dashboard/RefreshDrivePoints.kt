/*
 * Asks the repository to refresh drive access points, then marks them loaded for the
 * still-selected flat on success or failure.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import com.ub.smartresident.data.repository.DashboardRepository
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<DashboardState, DashboardSideEffect>.refreshDrivePoints(
    repository: DashboardRepository,
    flatId: String,
    refreshFlatId: String,
) {
    try {
        // refreshFlatId goes to the repository, while flatId is what gets matched against the
        // selection.
        repository.refreshAccessPoints(refreshFlatId, "drivePoint")
        if (state.selectedFlat?.part?.id == flatId) {
            val drivePoints = state.drivePoints
            reduce { state.copy(drivePoints = drivePoints.copy(isLoaded = true)) }
        }
    } catch (_: Exception) {
        if (state.selectedFlat?.part?.id == flatId) {
            val drivePoints = state.drivePoints
            reduce { state.copy(drivePoints = drivePoints.copy(isLoaded = true)) }
        }
    }
}
