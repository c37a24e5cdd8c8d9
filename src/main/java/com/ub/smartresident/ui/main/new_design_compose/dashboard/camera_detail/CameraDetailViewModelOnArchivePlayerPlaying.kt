package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

/**
 * Unlike the archive error handler, this leaves archiveLoading untouched.
 */
internal suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.onArchivePlayerPlaying() {
    reduce {
        state.copy(
            archivePlayerError = false,
            archiveIsConnecting = false,
        )
    }
}
