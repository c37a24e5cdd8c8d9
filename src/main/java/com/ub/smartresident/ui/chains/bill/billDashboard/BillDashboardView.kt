package com.ub.smartresident.ui.chains.bill.billDashboard

import com.ub.smartresident.ui.chains.bill.billInfo.BillInfoData
import ru.telvolin.vdome.core.ui.base.BaseEvent

/**
 * The event the presenter sends when an invoice push names a bill to open.
 */
interface BillDashboardView : BaseEvent {

    data class OpenBillDetailsScreen(val billInfoData: BillInfoData) : BaseEvent
}
