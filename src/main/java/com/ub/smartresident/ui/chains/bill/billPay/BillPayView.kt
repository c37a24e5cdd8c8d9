/*
 * One-shot events the presenter sends to the view: the payment outcome, or a PDF URL for the view
 * to open.
 */
package com.ub.smartresident.ui.chains.bill.billPay

import ru.telvolin.vdome.core.ui.base.BaseEvent

interface BillPayView : BaseEvent {
	object PaySuccess : BaseEvent
	object PayFailure : BaseEvent

	data class OpenPdfFile(val url: String) : BaseEvent
}
