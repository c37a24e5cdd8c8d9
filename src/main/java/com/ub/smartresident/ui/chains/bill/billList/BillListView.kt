/*
 * Navigation events the presenter sends: one opens an invoice's details by its id, the other opens
 * the archive for a flat's account.
 */
package com.ub.smartresident.ui.chains.bill.billList

import com.ub.smartresident.ui.chains.bill.billArchive.BillArchiveData
import com.ub.smartresident.ui.chains.bill.billInfo.BillInfoData
import ru.telvolin.vdome.core.ui.base.BaseEvent

interface BillListView : BaseEvent {

    data class OpenBillDetailScreen(val billInfoData: BillInfoData) : BaseEvent
    data class OpenArchiveScreen(val billArchiveData: BillArchiveData) : BaseEvent

}
