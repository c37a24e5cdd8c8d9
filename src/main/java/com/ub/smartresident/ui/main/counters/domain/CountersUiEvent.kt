/*
 * Events the counters screen sends to CountersFeature: reload, add a flat, call a phone, or choose
 * a phone item.
 */
package com.ub.smartresident.ui.main.counters.domain

import com.ub.smartresident.ui.main.bidNew.data.BidNoConfirmedData
import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class CountersUiEvent : UiEvent {
    object Update : CountersUiEvent()
    object AddFlatButtonClicked : CountersUiEvent()
    data class CallPhoneClicked(val phone: String?) : CountersUiEvent()
    data class ChoosePhoneClicked(val item: BidNoConfirmedData) : CountersUiEvent()
}
