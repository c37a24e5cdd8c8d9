/*
 * States for the video archive screen: idle, loading finished, or an update that carries the list
 * items to display.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class VideoArchiveUiState : UiState {
    object Idle : VideoArchiveUiState()
    object LoadComplete : VideoArchiveUiState()
    data class Update(val items: List<IItemType>) : VideoArchiveUiState()
}
