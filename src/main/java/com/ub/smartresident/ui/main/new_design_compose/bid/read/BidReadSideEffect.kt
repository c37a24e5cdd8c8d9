package com.ub.smartresident.ui.main.new_design_compose.bid.read

/**
 * One-time события экрана заявки.
 */
sealed interface BidReadSideEffect {
    data class ShowToast(val message: String) : BidReadSideEffect

    data class ShowError(val message: String) : BidReadSideEffect

    data object NavigateBack : BidReadSideEffect

    data object BidCancelled : BidReadSideEffect
}
