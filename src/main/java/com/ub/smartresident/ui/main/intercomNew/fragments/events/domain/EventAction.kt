/*
 * Declares the one-off actions the events screen's feature sends to its view.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.domain

import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.IncomingCallEventData

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class EventAction : SingleAction {
    /**
     * Either bound may be null, so the view must handle a date range with one or both ends
     * missing.
     */
    data class Calendar(val start: Long?, val end: Long?) : SingleAction
    data class OpenDetailDialog(val item: IncomingCallEventData) : SingleAction
    object ShowDeleteSuccess : SingleAction
    object ShowDeleteFail : SingleAction
}
