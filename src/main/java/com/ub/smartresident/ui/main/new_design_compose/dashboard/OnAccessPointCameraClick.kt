/*
 * Selects a camera by id, searching the grid's shown items, then its extra items, then the
 * repository, and finally falling back to a placeholder.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import com.ub.smartresident.data.model.CameraItem
import com.ub.smartresident.data.repository.DashboardRepository
import kotlin.collections.emptyList
import org.orbitmvi.orbit.syntax.Syntax

private suspend fun Syntax<DashboardState, DashboardSideEffect>.onAccessPointCameraClick(
    cameraId: String,
    cameraRepository: DashboardRepository
) {
    // A blank id leaves the current selection unchanged.
    if (cameraId.isBlank()) return
    val fromGrid =
        state.cameras.items.firstOrNull { it.id == cameraId }
            ?: state.cameras.extraItems.firstOrNull { it.id == cameraId }
    // The placeholder carries only the id, so an unknown id still sets a selection.
    val camera =
        fromGrid
            ?: cameraRepository.getCameraById(cameraId)
            ?: CameraItem(cameraId, "", emptyList(), null, null, null)
    reduce { state.copy(selectedCamera = camera) }
}
