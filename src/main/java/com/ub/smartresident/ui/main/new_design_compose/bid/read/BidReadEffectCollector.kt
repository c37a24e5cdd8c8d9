/*
 * Turns each BidReadSideEffect collected from a flow into a UI action. Navigation effects call the
 * matching callback, and message effects show a short toast with the effect's text.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.read

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

/** Navigates back or shows toasts in response to [BidReadSideEffect]s. */
internal class BidReadEffectCollector(
    private val context: Context,
    private val onBackClick: () -> Unit,
    private val onBidCancelled: () -> Unit,
) : FlowCollector<BidReadSideEffect> {
    /**
     * Effects are handled one per call, in the order the flow emits them.
     */
    override suspend fun emit(effect: BidReadSideEffect) {
        when (effect) {
            is BidReadSideEffect.NavigateBack -> onBackClick()
            is BidReadSideEffect.BidCancelled -> {
                // The fixed toast is created from context before onBidCancelled runs, so it
                // appears even if that callback leaves the screen.
                Toast.makeText(context, "Заявка отозвана", Toast.LENGTH_SHORT).show()
                onBidCancelled()
            }
            is BidReadSideEffect.ShowToast -> Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
            is BidReadSideEffect.ShowError -> Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
        }
    }
}
