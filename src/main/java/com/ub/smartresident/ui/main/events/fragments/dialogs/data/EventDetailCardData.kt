/*
 * Describes the summary card row of the event detail list, with its status image flag, call type,
 * title and start time, all taken from the event item.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs.data

import androidx.annotation.LayoutRes

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.events.fragments.data.IncomingCallEventData

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class EventDetailCardData(
    val statusImg: Boolean,
    val incomingCallType: IncomingCallEventData.IncomingCallType,
    val title: String,
    val time: Long
) : IItemType {

    /**
     * Every card returns the same constant id, so the list should hold only one card.
     */
    override fun itemId(): String = ITEM_ID

    /**
     * Data-class equality compares all four fields, so any change to title, time or type counts as
     * a new content.
     */
    override fun compareItem(old: IItemType) = this == old

    override fun getItemType() = TYPE

    companion object {
        const val ITEM_ID = "EventDetailCardData"

        @LayoutRes
        const val TYPE: Int = R.layout.item_event_detail_card
    }
}
