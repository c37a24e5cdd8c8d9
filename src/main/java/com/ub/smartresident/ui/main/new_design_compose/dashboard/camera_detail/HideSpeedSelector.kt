/*
 * Closes the speed selector by clearing showSpeedSelector, undoing cycleArchivePlaySpeed.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.hideSpeedSelector() {
    reduce {
        state.copy(showSpeedSelector = false)
    }
}
