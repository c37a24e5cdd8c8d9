/*
 * A list item whose key is always the same constant and whose view type is the item_bid_disabled
 * layout id; two default instances compare equal.
 */
package com.ub.smartresident.ui.main.bidNew.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class BidDisabledData(
    val stub: Boolean = true
): IItemType {
    override fun itemId(): String = ITEM_ID
    override fun compareItem(old: IItemType): Boolean = this == old
    override fun getItemType(): Int = TYPE

    companion object {
        const val ITEM_ID = "BidDisabledData"
        const val TYPE = R.layout.item_bid_disabled
    }
}
