package com.ub.smartresident.ui.main.new_design_compose.dashboard

import com.ub.smartresident.data.model.CameraItem
import org.orbitmvi.orbit.syntax.Syntax

/** Выбор камеры — только сохраняет выбранную камеру в DashboardState */
internal suspend fun Syntax<DashboardState, DashboardSideEffect>.selectCamera(
    camera: CameraItem
) {
    // Only selectedCamera changes; copy carries every other state field over unchanged.
    reduce { state.copy(selectedCamera = camera) }
}
