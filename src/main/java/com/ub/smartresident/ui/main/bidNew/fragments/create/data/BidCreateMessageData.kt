/*
 * List item holding the message text; the id stays fixed, while compareItem sees any text change
 * because message takes part in data class equality.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class BidCreateMessageData(
    var message: String = "",
) :  IItemType {
    companion object {
        const val ITEM_ID = "BidCreateMessageData"
        const val TYPE = R.layout.item_bid_create_message
    }

    override fun itemId() = ITEM_ID

    override fun compareItem(old: IItemType) = (this == old)

    override fun getItemType() = TYPE

}
