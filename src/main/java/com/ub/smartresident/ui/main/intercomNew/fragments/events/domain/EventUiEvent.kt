/*
 * Declares the user events for the events screen. RefreshLayoutSwiped, Update and Delete extend
 * UiEvent directly, so a `when` over EventUiEvent alone does not cover them.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.domain

import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.IncomingCallEventData

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class EventUiEvent : UiEvent {
    object RefreshLayoutSwiped : UiEvent
    object OnLongClick : EventUiEvent()
    data class CheckItem(val id: String) : EventUiEvent()

    data class OnDateSelected(val time: Long) : EventUiEvent()
    object Update : UiEvent
    object Delete : UiEvent

    object Calendar : EventUiEvent()
    data class OpenDetailDialog(val item: IncomingCallEventData) : EventUiEvent()
    data class DateChanged(val startDate: Long?, val endDate: Long?) : EventUiEvent()
}
