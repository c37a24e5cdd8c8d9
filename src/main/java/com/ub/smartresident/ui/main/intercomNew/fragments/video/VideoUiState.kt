/*
 * Closed set of states the video screen can show; only Init and Error carry data.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.video

import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class VideoUiState : UiState {
    /**
     * Error is nullable, so Init may start without any error resource.
     */
    data class Init(
        val cameraName: String,
        val rtspUrl: String,
        val showUnlock: Boolean,
        val error: Int?
    ) : VideoUiState()
    object Idle : VideoUiState()
    object Loading : VideoUiState()
    object LoadingFinished : VideoUiState()
    /**
     * The icon stays hidden unless showIcon is passed as true.
     */
    data class Error(val textRes: Int, val showIcon: Boolean = false) : VideoUiState()
}
