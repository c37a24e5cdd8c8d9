/*
 * Events the send-readings screen sends to SendMeterReadingsFeature; InputChanged carries the
 * edited text and its reading index.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.domain

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class SendMeterReadingsUiEvent : UiEvent {

    object Update : SendMeterReadingsUiEvent()
    object CloseClicked : SendMeterReadingsUiEvent()
    object SendClicked : SendMeterReadingsUiEvent()

    class InputChanged(val input: String, val index: Int) : SendMeterReadingsUiEvent()
}
