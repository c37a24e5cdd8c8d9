/*
 * Defines the one-off events the presenter sends to open a modal or the online payment screen.
 * Each event only carries a payload built from a bill id or a BillDetail. The view receives them
 * through sendEvent rather than through state.
 */
package com.ub.smartresident.ui.chains.bill.billInfo

import com.ub.smartresident.ui.chains.bill.billDetailModal.BillDetailModalData
import com.ub.smartresident.ui.chains.bill.billOfflineModal.BillOfflineModalData
import com.ub.smartresident.ui.chains.bill.billPay.BillPayData
import com.ub.smartresident.ui.chains.bill.billPayOfflineModal.PayOfflineModalData
import ru.telvolin.vdome.core.ui.base.BaseEvent

interface BillInfoView : BaseEvent {

    data class ShowOfflineModal(val offlineModalData: BillOfflineModalData): BaseEvent

    data class ShowDetailModal(val detailModalData: BillDetailModalData): BaseEvent

    data class OpenPayOnlineFragment(val billPayData: BillPayData): BaseEvent

    data class ShowPayWhenAuditModal(val payOfflineModalData: PayOfflineModalData): BaseEvent
}
