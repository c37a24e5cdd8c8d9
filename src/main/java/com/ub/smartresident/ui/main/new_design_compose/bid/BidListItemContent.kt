/*
 * Draws one lazy-list row by looking up the BidItem at the given position and passing it to
 * BidListItem, with taps forwarded to the view model.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.ub.smartresident.ui.main.new_design_compose.bid.components.BidListItem

class BidListItemContent(
    private val items: List<BidItem>,
    private val viewModel: BidListViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
                scope.apply {
                    // The index must lie within items; an out-of-range position throws.
                    val item = items[index]

                    BidListItem(
                        bid = item,
                        onClick = { viewModel.onBidClick(item) },
                    )
                }
            }

}
