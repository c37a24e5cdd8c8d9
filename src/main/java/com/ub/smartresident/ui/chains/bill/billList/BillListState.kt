/*
 * Snapshot of the screen's state. By default neither the placeholder nor the list is shown until a
 * load finishes.
 */
package com.ub.smartresident.ui.chains.bill.billList

import com.ub.smartresident.backend.models.answer.Invoice

data class BillListState(
    val billList: List<Invoice> = emptyList(),
    val showNoBillsPlaceholder: Boolean = false,
    val showBillList: Boolean = false,
    val isLoading: Boolean = false
)
