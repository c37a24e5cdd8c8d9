/*
 * Sealed set of actions from the bid screen. The objects carry no data. The data classes carry a
 * bid's id and number, a nullable phone, or a BidNoConfirmedData item.
 */
package com.ub.smartresident.ui.main.bidNew.domain

import com.ub.smartresident.ui.main.bidNew.data.BidNoConfirmedData
import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class BidUiEvent : UiEvent {
    object Update : BidUiEvent()

    object OpenCreateBid : BidUiEvent()

    object AddFlatButtonClicked : BidUiEvent()

    data class OnOpenBidDetails(val bidId: String, val bidNumber: String) : BidUiEvent()

    object ShowDemoInstruction : BidUiEvent()

    data class CallPhoneClicked(val phone: String?) : BidUiEvent()

    data class ChoosePhoneClicked(val item: BidNoConfirmedData) : BidUiEvent()
}
