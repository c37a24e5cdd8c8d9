package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.onPlayerConnecting() {
    // A new connection attempt clears any earlier error; isPlaying is left as is.
    reduce {
        state.copy(
            isConnecting = true,
            playerError = false,
        )
    }
}
