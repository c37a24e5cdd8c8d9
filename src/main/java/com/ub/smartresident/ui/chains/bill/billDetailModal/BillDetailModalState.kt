/*
 * Immutable modal state; billDetail stays null until the presenter copies one in.
 */
package com.ub.smartresident.ui.chains.bill.billDetailModal

import com.ub.smartresident.backend.models.answer.BillDetail

data class BillDetailModalState (val billDetail: BillDetail? = null) {
}
