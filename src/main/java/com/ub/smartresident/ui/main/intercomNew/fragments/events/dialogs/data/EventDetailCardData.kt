/*
 * Holds the values one event card row displays, and reports the card layout id as its item type.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.data

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.events.fragments.data.IncomingCallEventData

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class EventDetailCardData(
    val statusImg: Int,
    val incomingCallType: IncomingCallEventData.IncomingCallType,
    val title: String,
    val time: Long
) : IItemType {

    companion object {
        const val ITEM_ID = "EventDetailCardData"
        const val TYPE = R.layout.item_event_detail_card
    }

    /**
     * Every card returns the same id. compareItem, through data class equality, still tells apart
     * cards whose fields differ.
     */
    override fun itemId(): String = ITEM_ID
    override fun getItemType(): Int = TYPE

    override fun compareItem(old: IItemType): Boolean = this == old
}
