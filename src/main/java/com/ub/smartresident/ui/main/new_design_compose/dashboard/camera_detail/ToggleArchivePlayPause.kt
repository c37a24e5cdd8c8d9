/*
 * Switches archive playback between playing and paused, and keeps a freeze frame while paused.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.toggleArchivePlayPause() {
    if (!state.archiveIsPlaying) {
        // Resuming drops any stored freeze frame.
        reduce { state.copy(archiveIsPlaying = true, archiveFreezeFrame = null) }
    } else {
        // On pause, the archive bitmap is captured first, then stored with the paused flag in one
        // reduce.
        val snapshot = CameraArchivePlayerRegistry.takeSnapshotBitmap()
        reduce { state.copy(archiveIsPlaying = false, archiveFreezeFrame = snapshot) }
    }
}
