/*
 * Defines the closed set of actions the bid-creation screen sends to its view model. Events carry
 * a selected category, validity flags already worked out by the sender, or a photo Uri; the rest
 * carry no data.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.domain

import android.net.Uri
import com.ub.smartresident.ui.main.bidNew.fragments.create.data.BidCreateCategoryItemData
import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class BidCreateUiEvent : UiEvent {

    object Update : BidCreateUiEvent()

    data class OnCategorySelected(val item: BidCreateCategoryItemData) : BidCreateUiEvent()

    /**
     * Carries only the validity result, not the email text itself.
     */
    data class OnEmailChanged(val isEmailValid: Boolean) : BidCreateUiEvent()

    data class OnMessageChanged(val isMessageNotEmpty: Boolean) : BidCreateUiEvent()

    data class OnPhotoAdded(val photo: Uri) : BidCreateUiEvent()

    data class OnPhotoDeleted(val photo: Uri) : BidCreateUiEvent()

    object OnIntercomSelected : BidCreateUiEvent()

    object OnPickImage : BidCreateUiEvent()

    object OnSaveBid : BidCreateUiEvent()

    object ShowDemoInstruction : BidCreateUiEvent()

}
