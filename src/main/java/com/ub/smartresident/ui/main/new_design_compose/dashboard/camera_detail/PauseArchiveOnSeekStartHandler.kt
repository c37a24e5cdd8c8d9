package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

internal class PauseArchiveOnSeekStartHandler {
    suspend operator fun invoke(syntax: Syntax<CameraDetailState, CameraDetailSideEffect>) = with(syntax) {
        // Only clears archiveIsPlaying; position, speed and generation stay unchanged.
        reduce {
            state.copy(
                archiveIsPlaying = false,
            )
        }
    }
}
