/*
 * Describes a title row for the event detail list; its identity and its content both come from the
 * title text.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs.data

import androidx.annotation.LayoutRes

import com.ub.smartresident.R

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class EventDetailTitleData(
    val title: String
) : IItemType {


    /**
     * Two rows with equal title text get the same item id.
     */
    override fun itemId() = ITEM_ID + title

    override fun compareItem(old: IItemType) = this == old


    override fun getItemType() = TYPE

    companion object {
        const val ITEM_ID = "EventDetailTitleData"
        @LayoutRes
        const val TYPE: Int = R.layout.item_event_detail_title
    }
}
