/*
 * Flips isMuted, which is separate from archiveIsMuted.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.toggleMute() {
    reduce { state.copy(isMuted = !state.isMuted) }
}
