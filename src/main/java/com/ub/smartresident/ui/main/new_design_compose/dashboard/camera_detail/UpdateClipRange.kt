/*
 * Stores the clip's start and end seconds in state.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

/**
 * Both bounds are written as given in one reduce, with no clamping or swapping.
 */
suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.updateClipRange(startSec: Float, endSec: Float) {
    reduce { state.copy(clipRangeStartSec = startSec, clipRangeEndSec = endSec) }
}
