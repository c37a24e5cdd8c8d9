/*
 * Lists the one-off events the camera detail logic emits for the UI to act on: messages, snapshot
 * sharing, the archive date picker, clip download, back navigation and orientation changes.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

sealed interface CameraDetailSideEffect {
    /**
     * The kind defaults to SUCCESS, so any other ToastKind must be passed explicitly.
     */
    data class ShowMessage(
        val message: String,
        val kind: ToastKind = ToastKind.SUCCESS,
    ) : CameraDetailSideEffect

    data class ShareSnapshot(val imagePath: String) : CameraDetailSideEffect

    data class OpenArchiveCalendar(
        val minDayMillis: Long,
        val maxDayMillis: Long,
        val selectedDayMillis: Long,
    ) : CameraDetailSideEffect

    data class OpenDownloadClip(val timeStamp: Long, val token: String) : CameraDetailSideEffect

    data object GoBack : CameraDetailSideEffect

    /** The player screen hides the system bars and keeps the display on; ExitLandscape undoes it. */
    data object RequestLandscape : CameraDetailSideEffect

    data object ExitLandscape : CameraDetailSideEffect
}
