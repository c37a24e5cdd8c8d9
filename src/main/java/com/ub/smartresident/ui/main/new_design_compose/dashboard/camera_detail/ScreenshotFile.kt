package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun CameraDetailViewModel.prepareScreenshotFile(
    syntax: Syntax<CameraDetailState, CameraDetailSideEffect>,
    playerKind: CameraPlayerKind,
    snapshotUrl: String,
    cameraId: String,
): CameraSnapshotSaver.Result = withContext(Dispatchers.IO) {
    // A live frame is captured only for ZENTARIX while playing; otherwise the saver receives a null
    // bitmap.
    val liveBitmap = if (playerKind == CameraPlayerKind.ZENTARIX && syntax.state.isPlaying) {
        CameraPlayerSnapshotRegistry.captureLiveFrame()
    } else {
        null
    }
    CameraSnapshotSaver.prepareShareFile(appContext, okHttpClient, snapshotUrl, cameraId, liveBitmap)
}
