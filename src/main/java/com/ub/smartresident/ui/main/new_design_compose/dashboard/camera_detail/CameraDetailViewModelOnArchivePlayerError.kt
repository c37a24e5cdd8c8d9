package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.onArchivePlayerError() {
    // Clears loading and connecting together so no spinner stays over the error view.
    reduce {
        state.copy(
            archiveLoading = false,
            archivePlayerError = true,
            archiveIsConnecting = false,
        )
    }
}
