/*
 * Private helper that suspends until the given BidEditViewModel clears its form.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.read

import com.ub.smartresident.ui.main.new_design_compose.bid.edit.BidEditViewModel

private suspend fun clearBidForm(bidEditViewModel: BidEditViewModel) {
    bidEditViewModel.clearForm()
}
