package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.playerPlaying() {
    // A playing stream also clears the error flag, so a stale overlay disappears once playback
    // recovers.
    reduce { state.copy(isPlaying = true, playerError = false) }
}
