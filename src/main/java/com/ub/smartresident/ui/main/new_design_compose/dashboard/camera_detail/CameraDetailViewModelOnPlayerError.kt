/*
 * Marks the player as failed, clearing the connecting and playing flags in the same state update.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.onPlayerError() {
    reduce {
        state.copy(
            playerError = true,
            isConnecting = false,
            isPlaying = false,
        )
    }
}
