/*
 * Stores the chosen archive playback speed as given and closes the speed selector in one reduce,
 * leaving every other state field unchanged.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

internal class SetArchivePlaySpeedHandler(
    private val speed: Int,
) {
    suspend operator fun invoke(syntax: Syntax<CameraDetailState, CameraDetailSideEffect>) = with(syntax) {
        reduce {
            state.copy(
                archivePlaySpeed = speed,
                showSpeedSelector = false,
            )
        }
    }
}
