/*
 * Converts a chosen clip start time into the half-duration stored in state.
 */
package com.ub.smartresident.ui.main.new_design_compose.download_clip

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<DownloadClipState, DownloadClipSideEffect>.applyClipStartTime(startMs: Long) {
    // E.g. a start 45,200 ms before timeStamp gives 45; later starts clamp to 1.
    val nextDuration = ((state.timeStamp - startMs) / 1000).toInt().coerceIn(1, 15 * 60)
    reduce { state.copy(clipHalfDurationSec = nextDuration) }
}
