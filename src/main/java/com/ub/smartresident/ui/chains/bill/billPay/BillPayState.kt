/*
 * Immutable screen state that the presenter replaces through copy; payLinks stays null until the
 * link request succeeds.
 */
package com.ub.smartresident.ui.chains.bill.billPay

import com.ub.smartresident.backend.models.answer.PayLinks

data class BillPayState(
	val payLinks: PayLinks? = null,
	val isLoading: Boolean = false,
	val webViewVisible: Boolean = false,
	val shouldNavigateBack: Boolean = false,
)
