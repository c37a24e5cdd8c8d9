/*
 * Opens the speed selector by setting showSpeedSelector; the speed itself is not changed here.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.cycleArchivePlaySpeed() {
    reduce {
        state.copy(showSpeedSelector = true)
    }
}
