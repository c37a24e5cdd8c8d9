/*
 * Holds the bid's message text as one list item. Data-class equality lets compareItem report a
 * change whenever the message differs.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit.data

import com.ub.smartresident.R

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class BidEditMessageData(
    var message: String = ""
) : IItemType {

    /**
     * Every instance returns the same id, so the adapter treats any two message items as the same
     * row.
     */
    override fun itemId(): String = ITEM_ID
    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    override fun getItemType(): Int = TYPE

    companion object {
        const val ITEM_ID = "BidEditMessageData"
        const val TYPE = R.layout.item_bid_create_message
    }
}
