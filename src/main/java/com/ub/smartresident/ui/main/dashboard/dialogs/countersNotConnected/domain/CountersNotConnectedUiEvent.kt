/*
 * Events the screen sends to the feature: a reload request, close and send taps, and every change
 * of the text field.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.domain

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class CountersNotConnectedUiEvent : UiEvent {
    object Update : CountersNotConnectedUiEvent()
    object CloseClicked : CountersNotConnectedUiEvent()
    object SendClicked : CountersNotConnectedUiEvent()
    class InputChanged(val input: String) : CountersNotConnectedUiEvent()
}
