/*
 * Collects side effects from bid creation and turns each one into a navigation callback or a short
 * Toast shown with the given Context.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.create

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

// Reacts to side effects emitted by the bid creation screen.
internal class BidCreateSideEffectCollector(
    private val onBackClick: () -> Unit,
    private val onBidCreated: () -> Unit,
    private val context: Context
) : FlowCollector<BidCreateSideEffect> {
    override suspend fun emit(value: BidCreateSideEffect) {
        // BidCreated and NavigateToMyBids both call onBidCreated, while ShowToast and ShowError
        // differ only by type: each shows value.message for Toast.LENGTH_SHORT.
        when (value) {
            is BidCreateSideEffect.NavigateBack -> onBackClick()
            is BidCreateSideEffect.BidCreated, is BidCreateSideEffect.NavigateToMyBids -> onBidCreated()
            is BidCreateSideEffect.ShowToast -> Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
            is BidCreateSideEffect.ShowError -> Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
        }
    }
}
