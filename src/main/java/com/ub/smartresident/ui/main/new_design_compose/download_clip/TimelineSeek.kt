/*
 * Sets the timeline to a requested time within the allowed window and reloads the preview after a
 * pause, so a burst of seeks loads only once.
 */
package com.ub.smartresident.ui.main.new_design_compose.download_clip

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.Syntax

internal class TimelineSeek(
    private val positionMillis: Long,
    private val viewModel: DownloadClipViewModel,
) {

    suspend operator fun invoke(
        syntax: Syntax<DownloadClipState, DownloadClipSideEffect>,
    ) {
        val now = System.currentTimeMillis()
        // Seeking is limited to the last three days.
        val earliestMillis = now - 259_200_000L
        // A position four days back becomes now minus 259,200,000 ms; a future position becomes
        // now.
        val clamped = positionMillis.coerceIn(earliestMillis, now)

        syntax.reduce {
            state.copy(timeStamp = clamped)
        }

        viewModel.previewJob?.cancel()
        viewModel.previewJob = viewModel.viewModelScope.launch {
            delay(500)
            viewModel.loadPreviewForCurrentTime()
        }
    }
}
