/*
 * Turns each bid-list side effect into a UI action: messages and errors become short toasts, back
 * navigation calls the supplied callback, create-bid goes to the view model, and opening details
 * shows a toast with the bid number instead of navigating.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid

import android.content.Context
import android.widget.Toast

import kotlinx.coroutines.flow.FlowCollector

class BidListSideEffectCollector(
    private val onBackClick: () -> Unit,
    private val viewModel: BidListViewModel,
    private val context: Context,
) : FlowCollector<BidListSideEffect> {
    override suspend fun emit(value: BidListSideEffect) {
        // Each case of the sealed interface has a branch here, so a new effect type needs one too.
        when (value) {
            is BidListSideEffect.ShowToast -> {
                Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
            }

            is BidListSideEffect.ShowError -> {
                Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
            }

            BidListSideEffect.NavigateBack -> {
                onBackClick()
            }

            BidListSideEffect.NavigateToCreateBid -> {
                viewModel.showCreateBid()
            }

            is BidListSideEffect.OpenBidDetails -> {
                Toast.makeText(context, "Детали заявки ${value.bidNumber} — в разработке", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
