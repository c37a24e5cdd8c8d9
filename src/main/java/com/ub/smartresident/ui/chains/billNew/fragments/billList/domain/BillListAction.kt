/*
 * One-shot actions the bill list sends to its screen: open a bill's details, show the demo
 * instruction, or show or hide the archive entry.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billList.domain

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class BillListAction : SingleAction {
    data class OpenDetails(
        val billId: String,
        val isArchive: Boolean,
        val billNumber: String,
        val commission: Float?,
    ) : SingleAction

    object ShowDemoInstruction : SingleAction

    data class ShowArchive(
        val isVisible: Boolean,
    ) : SingleAction
}
