/*
 * Marks the archive player as connecting and clears any earlier error flag in one reduce.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.onArchivePlayerConnecting() {
    reduce {
        state.copy(archivePlayerError = false, archiveIsConnecting = true)
    }
}
