/*
 * Events the archive list screen sends to its feature: reload the list, or open one bill's details
 * with fields that are copied into the matching action.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class BillArchiveListUiEvent : UiEvent {

    object Update : BillArchiveListUiEvent()

    object RefreshLayoutSwiped: UiEvent

    data class OpenDetails(
        val billId: String,
        val isArchive: Boolean,
        val billNumber: String,
        val commission: Float?
    ) : BillArchiveListUiEvent()
}
