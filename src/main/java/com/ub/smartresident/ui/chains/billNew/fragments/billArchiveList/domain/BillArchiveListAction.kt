/*
 * Single actions the archive list feature sends to the screen once: opening one bill's details, or
 * setting archive visibility.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class BillArchiveListAction : SingleAction {

    data class OpenDetails(
        val billId: String,
        val isArchive: Boolean,
        val billNumber: String,
        val commission: Float?
    ) : SingleAction

    data class ShowArchive(val isVisible: Boolean) : SingleAction
}
