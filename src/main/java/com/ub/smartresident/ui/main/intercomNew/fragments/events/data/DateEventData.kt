/*
 * Dated header item with an event count; the id appends the date string to a fixed prefix, and
 * data-class equality makes a changed count a content change.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class DateEventData(
    val createdDate: String,
    val countEvents: Int
) : IItemType {

    override fun itemId(): String = ITEM_ID + createdDate

    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    override fun getItemType(): Int {
        return TYPE
    }

    companion object {

        const val ITEM_ID = "DateEventData"
        val TYPE = R.layout.item_event_date
    }
}
