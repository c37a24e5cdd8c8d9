/*
 * Describes the states the intercom screen renders: the initial camera setup with an optional
 * error, the loading states around door opening, and a standalone error.
 */
package com.ub.smartresident.ui.main.intercom

import androidx.annotation.StringRes

sealed class IntercomUiState {
    data class Init(
        val cameraName: String,
        val rtspUrl: String,
        val showUnlock: Boolean,
        @StringRes val error: Int?
    ) : IntercomUiState()

    object LoadingFinished : IntercomUiState()

    object Loading : IntercomUiState()

    data class Error(@StringRes val textRes: Int) : IntercomUiState()
}
