/*
 * Builds the rows for the event detail dialog from the feature's argument and publishes them as a
 * single Update state. The same building step runs on the initial reload and on each Update event,
 * so both paths give identical content.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.domain

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.EventDetailArgument
import com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.data.EventDetailCardData
import com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.data.EventDetailImageData
import com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.data.EventDetailTitleData

import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent

class EventDetailVideoFeature : Feature<UiEvent, EventDetailUiState, SingleAction>(
    EventDetailUiState.Idle
) {

    override suspend fun reload() {
        // The argument must be an EventDetailArgument, or this cast throws ClassCastException.
        val argument = arg as EventDetailArgument
        val items = listOf(
            EventDetailTitleData(argument.item.subTitle),
            EventDetailImageData(argument.item.imgUrl, argument.item.imgId),
            EventDetailCardData(
                statusImg = if (argument.item.incomingCallType.isUnlocked) R.drawable.ic_unlock_green_big else R.drawable.ic_unlock_grey_big,
                incomingCallType = argument.item.incomingCallType,
                title = argument.item.title,
                time = argument.item.startTime,
            )
        )
        // Replaces the starting Idle state, so the view renders these rows.
        setState(EventDetailUiState.Update(items = items))
    }

    override suspend fun handleEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is EventDetailUiEvent.Update -> {
                // Rebuilds the rows from the same argument.
                reload()
            }
        }
    }
}
