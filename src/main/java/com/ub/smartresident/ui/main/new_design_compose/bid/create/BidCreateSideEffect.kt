package com.ub.smartresident.ui.main.new_design_compose.bid.create

/**
 * One-time события экрана создания заявки.
 */
sealed interface BidCreateSideEffect {
    data class ShowToast(val message: String) : BidCreateSideEffect

    data class ShowError(val message: String) : BidCreateSideEffect

    data object NavigateBack : BidCreateSideEffect

    data object NavigateToMyBids : BidCreateSideEffect

    data object BidCreated : BidCreateSideEffect
}
