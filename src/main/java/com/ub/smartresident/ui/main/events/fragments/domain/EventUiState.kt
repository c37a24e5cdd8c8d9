/*
 * Models view state as a sealed UiState: idle, an item list to show, or load finished.
 */
package com.ub.smartresident.ui.main.events.fragments.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class EventUiState : UiState {
    object Idle : EventUiState()
    data class Update(val items: List<IItemType>): EventUiState()
    object LoadComplete : EventUiState()
}
