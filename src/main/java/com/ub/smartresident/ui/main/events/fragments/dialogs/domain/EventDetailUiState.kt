/*
 * Closed set of UI states for the event detail dialog, so a `when` over them can be exhaustive.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class EventDetailUiState : UiState {

    object Idle : EventDetailUiState()

    data class Update(val items: List<IItemType>) : EventDetailUiState()

    object LoadComplete : EventDetailUiState()

}
