/*
 * Models the states the bill details screen can be in while loading and showing its list.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class BillDetailsUiState: UiState{
    /**
     * Carries the adapter items to render.
     */
    data class Update(val items: List<IItemType>): BillDetailsUiState()
    object Idle: BillDetailsUiState()
    /**
     * Marks loading as finished and carries no data.
     */
    object LoadComplete: BillDetailsUiState()
}
