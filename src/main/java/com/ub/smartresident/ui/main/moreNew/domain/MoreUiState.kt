/*
 * Sealed set of states for the "more" screen; Update carries the full list of items to render and
 * SubscriptionsCenterVisible carries a single visibility flag.
 */
package com.ub.smartresident.ui.main.moreNew.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class MoreUiState : UiState {

    object Idle : MoreUiState()

    object LoadComplete : MoreUiState()

    data class Update(val items: List<IItemType>) : MoreUiState()

    data class SubscriptionsCenterVisible(
        val visible: Boolean,
    ) : MoreUiState()
}
