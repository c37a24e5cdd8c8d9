/*
 * Sealed set of states the live video view model publishes: Idle, LoadComplete, or Update carrying
 * the adapter items to show.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class VideoLiveFullUiState : UiState {
    object Idle: VideoLiveFullUiState()

    object LoadComplete: VideoLiveFullUiState()

    data class Update(
        val items: List<IItemType>
    ): VideoLiveFullUiState()
}
