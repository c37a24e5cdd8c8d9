/*
 * Toggles whether player controls are shown, so each tap on the player area flips them.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.onPlayerAreaClick() {
    reduce {
        state.copy(controlsVisible = !state.controlsVisible)
    }
}
