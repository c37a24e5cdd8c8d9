/*
 * Sealed set of events the edit screen's view reports. They cover message emptiness, photo
 * changes, image picking, saving and refreshing.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit.domain

import android.net.Uri

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class BidEditUiEvent: UiEvent {

    data class OnMessageChanged(val isMessageNotEmpty: Boolean): BidEditUiEvent()
    data class OnPhotoAdded(val photo: Uri): BidEditUiEvent()
    data class OnPhotoDeleted(val photo: Uri): BidEditUiEvent()
    object OnPickImage: BidEditUiEvent()
    object OnSaveBid : BidEditUiEvent()
    object Update: BidEditUiEvent()
}
