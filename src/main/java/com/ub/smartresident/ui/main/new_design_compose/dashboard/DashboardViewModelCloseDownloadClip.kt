/*
 * Hides the clip download view by clearing showDownloadClip; other state is kept.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<DashboardState, DashboardSideEffect>.closeDownloadClip() {
    reduce {
        state.copy(showDownloadClip = false)
    }
}
