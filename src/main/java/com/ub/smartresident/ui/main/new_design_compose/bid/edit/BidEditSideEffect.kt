package com.ub.smartresident.ui.main.new_design_compose.bid.edit

/**
 * One-time события дополнения заявки.
 */
sealed interface BidEditSideEffect {
    data class ShowToast(val message: String) : BidEditSideEffect

    data class ShowError(val message: String) : BidEditSideEffect

    data object BidSupplemented : BidEditSideEffect
}
