/*
 * Declares the closed set of states the screen can be put in.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.fragment.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class VideoArchiveFullUiState : UiState {
    /**
     * Carries the full list of items to show.
     */
    data class Update(val items: List<IItemType>): VideoArchiveFullUiState()
    object LoadComplete: VideoArchiveFullUiState()
    object Idle : VideoArchiveFullUiState()
}
