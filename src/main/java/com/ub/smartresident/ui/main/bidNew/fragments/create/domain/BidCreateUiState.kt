/*
 * Holds the three states the bid-creation view model publishes; only Update carries data, the list
 * of adapter items to render.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class BidCreateUiState : UiState {

    object Idle : BidCreateUiState()

    data class Update(val items: List<IItemType>) : BidCreateUiState()

    object LoadComplete : BidCreateUiState()

}
