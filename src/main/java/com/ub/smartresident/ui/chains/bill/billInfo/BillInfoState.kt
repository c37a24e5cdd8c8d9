/*
 * Immutable screen state; invoiceInfo stays null until a load succeeds.
 */
package com.ub.smartresident.ui.chains.bill.billInfo

import com.ub.smartresident.backend.models.answer.InvoiceInfo

data class BillInfoState(
    val invoiceInfo: InvoiceInfo? = null,
    val isLoading: Boolean = false
)
