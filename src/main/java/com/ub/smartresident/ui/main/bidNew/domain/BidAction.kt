/*
 * Declares the one-shot actions the bid screen's feature sends to its view: opening the create,
 * search, chat and details screens, phone calls, demo instructions and bottom-button visibility.
 */
package com.ub.smartresident.ui.main.bidNew.domain

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class BidAction : SingleAction {

    data class ShowBottomButton(val show: Boolean) : SingleAction

    object OpenCreateBid : SingleAction

    object OpenSearchFlat : SingleAction

    object OpenChat : SingleAction

    object ShowDemoInstruction : SingleAction

    data class CallPhone(val phone: String?) : SingleAction

    data class OpenBidDetails(val bidId: String, val bidNumber: String) : SingleAction
}
