/*
 * The user actions the bid read screen can report: refresh, toggle details, delete or edit the
 * bid, open an image by URL, and confirm a deletion with a reason.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.read.domain

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class BidReadUiEvent : UiEvent {
    object Update : BidReadUiEvent()
    object OnClickDetails : BidReadUiEvent()
    object DeleteBid : BidReadUiEvent()
    object EditBid : BidReadUiEvent()
    data class OnClickImage(val imgUrl: String) : BidReadUiEvent()
    data class OnDeleteBid(val reason: String) : BidReadUiEvent()
}
