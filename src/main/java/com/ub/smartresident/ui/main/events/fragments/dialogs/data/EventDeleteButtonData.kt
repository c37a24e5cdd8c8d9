/*
 * Describes the delete-button row at the end of the event detail list, keyed by the event id, and
 * bound to the delete-button layout by its type.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs.data

import androidx.annotation.LayoutRes

import com.ub.smartresident.R

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class EventDeleteButtonData(val id: String) : IItemType {

    /**
     * The id is appended so that buttons for different events get different item ids.
     */
    override fun itemId() = "EventDeleteButtonData$id"

    override fun compareItem(old: IItemType) = this == old

    override fun getItemType() = TYPE

    companion object {
        /**
         * Holds the same prefix as the literal that itemId() uses.
         */
        const val ITEM_ID = "EventDeleteButtonData"
        @LayoutRes
        const val TYPE: Int = R.layout.item_event_detail_delete
    }
}
