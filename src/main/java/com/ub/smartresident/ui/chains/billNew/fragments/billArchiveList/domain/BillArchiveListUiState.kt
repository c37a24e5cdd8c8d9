/*
 * States of the archive list: Idle while loading, LoadComplete when a response arrives, and Update
 * with the items to show.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class BillArchiveListUiState : UiState {

    object Idle : BillArchiveListUiState()

    data class Update(val items: List<IItemType>) : BillArchiveListUiState()

    object LoadComplete: BillArchiveListUiState()
}
