/*
 * Declares events for the flats list screen: openFlatInfo carries the clicked flat, and
 * openSearchFlat asks to open the flat search.
 */
package com.ub.smartresident.ui.chains.flats.list

import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import ru.telvolin.vdome.core.ui.base.BaseEvent

interface FlatsListView : BaseEvent {

    data class showFlatList(val list: List<ResidentFlatItem>): BaseEvent
    object showNoFlats: BaseEvent

    data class openFlatInfo(val flatItem: ResidentFlatItem): BaseEvent
    object openSearchFlat: BaseEvent
}
