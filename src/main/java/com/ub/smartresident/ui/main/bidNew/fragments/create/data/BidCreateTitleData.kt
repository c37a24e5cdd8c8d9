/*
 * List item for a heading carrying an Int title; the id is fixed, so items differ only through
 * compareItem on title.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class BidCreateTitleData(
    val title: Int,
) :  IItemType {
    companion object {
        const val ITEM_ID = "BidCreateTitleData"
        const val TYPE = R.layout.item_bid_create_title
    }

    override fun itemId() = ITEM_ID

    override fun compareItem(old: IItemType) = (this == old)

    override fun getItemType() = TYPE

}
