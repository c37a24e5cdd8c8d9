/*
 * Requests archive data from eventsApi for the camera whose id the current state holds.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import com.ub.smartresident.backend.models.domofon.intercom.CameraArchiveModel
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun CameraDetailViewModel.loadArchive(
    syntax: Syntax<CameraDetailState, CameraDetailSideEffect>,
    startStr: String,
    endStr: String,
): CameraArchiveModel {
    val cameraId = syntax.state.cameraId
    // Start and end strings go to the API unparsed.
    return eventsApi.getArchive(cameraId, startStr, endStr)
}
