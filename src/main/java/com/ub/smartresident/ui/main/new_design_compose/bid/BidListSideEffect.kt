/*
 * Lists the effects the bid-list screen can emit, from messages and navigation to opening one bid.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid

/**
 * One-time события экрана списка заявок.
 */
sealed interface BidListSideEffect {
    data class ShowToast(val message: String) : BidListSideEffect

    data class ShowError(val message: String) : BidListSideEffect

    data object NavigateBack : BidListSideEffect

    /**
     * Carries both the bid's id and its display number.
     */
    data class OpenBidDetails(
        val bidId: String,
        val bidNumber: String,
    ) : BidListSideEffect

    data object NavigateToCreateBid : BidListSideEffect
}
