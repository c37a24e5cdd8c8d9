/*
 * Holds the invoices and the placeholder and loading flags, which the presenter replaces through
 * copies.
 */
package com.ub.smartresident.ui.chains.bill.billArchive

import com.ub.smartresident.backend.models.answer.Invoice

data class BillArchiveState(
	val billList: List<Invoice> = emptyList(),
	val showNoBillsPlaceholder: Boolean = false,
	val isLoading: Boolean = false
)
