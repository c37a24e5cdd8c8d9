/*
 * Declares the states of the events list screen, from Idle through Update to LoadComplete.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class EventUiState : UiState {
    object Idle : EventUiState()
    data class Update(val items: List<IItemType>) : EventUiState()
    object LoadComplete : EventUiState()
}
