/*
 * List item for a demo message row, with a constant id and a layout resource as its item type.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

class BidCreateDemo (
    var stub: Boolean = true
) :  IItemType {
    companion object {
        const val ITEM_ID = "BidCreateDemo"
        const val TYPE = R.layout.item_bid_demo_message
    }

    override fun itemId() = ITEM_ID

    /**
     * This is not a data class, so this is true only when old is this same instance.
     */
    override fun compareItem(old: IItemType) = (this == old)

    override fun getItemType() = TYPE

}
