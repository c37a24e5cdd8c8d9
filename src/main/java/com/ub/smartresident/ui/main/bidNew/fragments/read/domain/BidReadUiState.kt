/*
 * The screen states: Idle, LoadComplete, and Update, which carries the full list of adapter items
 * to display.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.read.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class BidReadUiState : UiState {
    object Idle : BidReadUiState()
    object LoadComplete : BidReadUiState()
    data class Update(val items: List<IItemType>) : BidReadUiState()
}
