/*
 * Orbit intent step that flips the archive mute flag, separate from isMuted.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.toggleArchiveMute() {
    reduce { state.copy(archiveIsMuted = !state.archiveIsMuted) }
}
