/*
 * Orbit intent step that sets the archive timeline scale, in minutes.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.setArchiveTimelineScale(minutes: Int) {
    // Returns early when the scale already matches; for example, 10 to 10 leaves state untouched.
    if (state.archiveTimelineScaleMinutes == minutes) return
    reduce { state.copy(archiveTimelineScaleMinutes = minutes) }
}
