/*
 * Holds the modal's view state. shouldClose turns true once the user presses either button.
 */
package com.ub.smartresident.ui.chains.bill.billPayOfflineModal

data class PayOfflineModalState(
    val shouldClose: Boolean = false,
)
