/*
 * Declares the screen's events. The presenter sends only OpenBillDetailScreen, which carries the
 * clicked invoice's id, while the list and the placeholder reach the view through the state
 * instead.
 */
package com.ub.smartresident.ui.chains.bill.billArchive

import com.ub.smartresident.backend.models.answer.Invoice
import com.ub.smartresident.ui.chains.bill.billInfo.BillInfoData
import ru.telvolin.vdome.core.ui.base.BaseEvent

interface BillArchiveView : BaseEvent {
	data class OpenBillDetailScreen(val billInfoData: BillInfoData) : BaseEvent
	data class ShowBillList(val billList: List<Invoice>) : BaseEvent
	data class ShowNoBillsPlaceholder(val show: Boolean) : BaseEvent
}
