/*
 * Events the bill list screen sends to BillListFeature.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billList.domain

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class BillListUiEvent : UiEvent {
    data class OpenDetails(
        val billId: String,
        val isArchive: Boolean,
        val billNumber: String,
        val commission: Float?,
    ) : BillListUiEvent()

    object Update : BillListUiEvent()

    /**
     * RefreshLayoutSwiped implements UiEvent directly instead of extending BillListUiEvent, and
     * BillListFeature's handleEvent has no branch for it.
     */
    object RefreshLayoutSwiped: UiEvent

    object ShowDemoInstruction: BillListUiEvent()
}
