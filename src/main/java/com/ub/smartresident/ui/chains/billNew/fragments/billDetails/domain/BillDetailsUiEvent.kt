/*
 * Lists the events the bill details view can send: update, pay tap, swipe refresh and tapping a
 * bill detail.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails.domain

import com.ub.smartresident.backend.models.answer.BillDetail
import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class BillDetailsUiEvent: UiEvent{
    object Update: BillDetailsUiEvent()
    object OnClickPay: UiEvent
    object RefreshLayoutSwiped: UiEvent
    /**
     * Carries the tapped BillDetail object itself, not an index.
     */
    data class OnClickDetails(val billDetail: BillDetail) : BillDetailsUiEvent()
}
