/*
 * Feature typed on the video screen's event and state types, starting from VideoUiState.Idle.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.downloadClip

import com.ub.smartresident.ui.main.intercomNew.fragments.video.VideoUiEvent
import com.ub.smartresident.ui.main.intercomNew.fragments.video.VideoUiState

import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent

class DownLoadFeature: Feature<VideoUiEvent, VideoUiState, SingleAction>(VideoUiState.Idle) {

    override suspend fun reload() {
    }

    /**
     * Its parameter is the general UiEvent, so events other than VideoUiEvent can also arrive
     * here.
     */
    override suspend fun handleEvent(event: UiEvent) {
    }

}
