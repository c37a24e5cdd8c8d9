/*
 * States the bid screen renders: Update carries the adapter rows, while Idle and LoadComplete
 * carry no data.
 */
package com.ub.smartresident.ui.main.bidNew.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class BidUiState : UiState {
    data class Update(val items: List<IItemType>) : BidUiState()

    object Idle : BidUiState()
    object LoadComplete : BidUiState()
}
