/*
 * Models the screen states: Idle at start, Update carrying list items for an adapter, and
 * LoadComplete. The feature starts in Idle.
 */
package com.ub.smartresident.ui.chains.billNew.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class BillPayHolderUiState : UiState {
    object Idle : BillPayHolderUiState()
    data class Update(val items: List<IItemType>) : BillPayHolderUiState()
    object LoadComplete : BillPayHolderUiState()

}
