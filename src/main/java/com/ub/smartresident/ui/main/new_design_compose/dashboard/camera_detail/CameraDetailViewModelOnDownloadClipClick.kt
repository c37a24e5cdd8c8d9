package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.onDownloadClipClick() {
    val cameraId = state.zentarixCameraId
    // A null or blank zentarixCameraId blocks clip creation: only a warning toast is posted and
    // nothing opens.
    if (cameraId.isNullOrBlank()) {
        postSideEffect(
            CameraDetailSideEffect.ShowMessage(
                message = "Создание клипа недоступно",
                kind = ToastKind.WARNING,
            ),
        )
        return
    }
    // The clip screen gets the archive position as it stands at click time.
    val playbackPositionMillis = state.archivePlaybackPositionMillis
    postSideEffect(
        CameraDetailSideEffect.OpenDownloadClip(
            timeStamp = playbackPositionMillis,
            token = cameraId,
        )
    )
}
