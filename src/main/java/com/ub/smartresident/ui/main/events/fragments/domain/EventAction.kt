/*
 * One-shot UI actions for the event screens: open a call event's detail dialog, report whether a
 * delete succeeded or failed, and pass a calendar range as two optional `Long` bounds.
 */
package com.ub.smartresident.ui.main.events.fragments.domain

import com.ub.smartresident.ui.main.events.fragments.data.IncomingCallEventData
import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class EventAction : SingleAction {

    data class OpenDetailDialog(val item: IncomingCallEventData) : SingleAction

    object ShowDeleteFail : SingleAction

    object ShowDeleteSuccess : SingleAction

    data class Calendar(val start: Long?, val end: Long?) : SingleAction

}
