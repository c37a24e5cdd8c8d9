/*
 * Immutable modal state with loading and close flags, both starting false.
 */
package com.ub.smartresident.ui.chains.bill.billOfflineModal

data class BillOfflineModalState(
    val isLoading: Boolean = false,
    val shouldClose: Boolean = false,
)
