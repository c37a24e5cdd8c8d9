/*
 * Lists the events the detail screen sends to EventDetailFeature: refresh the list, or delete the
 * event by its id.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs.domain

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class EventDetailUiEvent : UiEvent {

    object Update : UiEvent

    /**
     * The id is passed straight to the repository's deleteEvent.
     */
    data class Delete(val id: String) : EventDetailUiEvent()
}
