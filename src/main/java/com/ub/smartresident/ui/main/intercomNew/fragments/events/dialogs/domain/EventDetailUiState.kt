/*
 * Declares the states the event detail dialog can be in.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class EventDetailUiState : UiState {
    object Idle : EventDetailUiState()
    /**
     * Holds the ordered adapter rows: title, image, then card.
     */
    data class Update(val items: List<IItemType>) : EventDetailUiState()
    object LoadComplete : EventDetailUiState()
}
