/*
 * States the feature publishes: Idle while a load runs, and Update with the adapter items to
 * render.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billList.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class BillListUiState : UiState {
    data class Update(val items: List<IItemType>) : BillListUiState()

    object LoadComplete : BillListUiState()
    object Idle: BillListUiState()
}
