/*
 * Hides the player controls; when controlsVisible is already false, no reduce runs at all.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.hideControls() {
    if (state.controlsVisible) {
        reduce { state.copy(controlsVisible = false) }
    }
}
