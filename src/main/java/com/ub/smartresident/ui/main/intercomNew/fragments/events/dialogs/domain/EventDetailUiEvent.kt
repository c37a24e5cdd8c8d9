/*
 * Declares the events that the event detail dialog can send to its feature.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.domain

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class EventDetailUiEvent : UiEvent {
    /**
     * EventDetailVideoFeature.handleEvent matches this object with `is` and rebuilds the dialog
     * content.
     */
    object Update : UiEvent
}
