/*
 * List item for an info row; stub is its only property, so two instances compare equal when their
 * stub flags match.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class BidCreateInfoData(
    var stub: Boolean = true
) :  IItemType {
    companion object {
        const val ITEM_ID = "BidCreateInfoDatao"
        const val TYPE = R.layout.item_bid_intercom_info
    }

    override fun itemId() = ITEM_ID

    override fun compareItem(old: IItemType) = (this == old)

    override fun getItemType() = TYPE

}
