/*
 * Converts a chosen clip end time into the half-duration stored in state.
 */
package com.ub.smartresident.ui.main.new_design_compose.download_clip

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<DownloadClipState, DownloadClipSideEffect>.applyClipEndTime(endMs: Long) {
    // E.g. an end 30,500 ms past timeStamp gives 30; earlier ends clamp to 1.
    val nextDuration = ((endMs - state.timeStamp) / 1000).toInt().coerceIn(1, 15 * 60)
    reduce { state.copy(clipHalfDurationSec = nextDuration) }
}
