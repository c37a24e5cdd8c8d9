package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<DashboardState, DashboardSideEffect>.openDownloadClipState(
    timeStamp: Long,
    token: String
) {
    reduce {
        // The token is stored as downloadClipToken, set in one update with timestamp
        // and page flag.
        state.copy(
            showDownloadClip = true,
            downloadClipTimeStamp = timeStamp,
            downloadClipToken = token
        )
    }
}
