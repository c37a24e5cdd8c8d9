/*
 * Reads cameraId from the current state and asks CameraArchiveDistributionLoader for that camera's
 * distribution through eventsApi; the result may be null.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun CameraDetailViewModel.loadArchiveDistribution(intent: Syntax<CameraDetailState, CameraDetailSideEffect>): CameraArchiveDistributionLoader.Result? {
    val cid = intent.state.cameraId
    return CameraArchiveDistributionLoader.load(this.eventsApi, cid)
}
