/*
 * List item for one category row: its item type is a layout resource, and its id joins a fixed
 * prefix with the category id.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class BidCreateCategoryItemData(
    val id: String,
    val title: String,
) :  IItemType {
    companion object {
        const val ITEM_ID = "BidCreateCategoryItemData"
        const val TYPE = R.layout.item_bid_create_category_item
    }

    /**
     * For id "7" this returns "BidCreateCategoryItemData7".
     */
    override fun itemId() = "$ITEM_ID$id"

    override fun compareItem(old: IItemType) = (this == old)

    override fun getItemType() = TYPE

}
