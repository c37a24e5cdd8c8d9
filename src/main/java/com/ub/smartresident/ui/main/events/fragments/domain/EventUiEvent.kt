/*
 * Models user actions as UiEvent values, several carrying data: an item id, a selected time, a
 * date range or an incoming call record.
 */
package com.ub.smartresident.ui.main.events.fragments.domain

import com.ub.smartresident.ui.main.events.fragments.data.IncomingCallEventData
import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class EventUiEvent : UiEvent {
    data class CheckItem(val id:String): EventUiEvent()
    /**
     * This and the next two implement UiEvent directly, not EventUiEvent.
     */
    object RefreshLayoutSwiped : UiEvent
    object Update : UiEvent
    object Delete : UiEvent
    object Calendar : EventUiEvent()
    object OnLongClick : EventUiEvent()

    data class OnDateSelected(val time: Long): EventUiEvent()
    data class OpenDetailDialog(val item: IncomingCallEventData): EventUiEvent()
    data class DateChanged(val startDate: Long, val endDate: Long): EventUiEvent()
}
