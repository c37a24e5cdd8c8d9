/*
 * Closed set of UI states: two payload-free singletons and one state that carries items.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class BidEditUiState : UiState {
    object Idle : BidEditUiState()
    object LoadComplete: BidEditUiState()
    /**
     * Equal item lists make equal Update values.
     */
    data class Update(val items: List<IItemType>): BidEditUiState()
}
