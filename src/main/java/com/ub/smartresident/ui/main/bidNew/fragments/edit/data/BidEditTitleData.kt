/*
 * Holds the header item of the bid edit list. numId and companyName may be null, while title is
 * required. Equality covers all three fields.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit.data

import com.ub.smartresident.R

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class BidEditTitleData(
    val numId: Long?,
    val companyName: String?,
    val title:String
): IItemType {

    override fun itemId(): String = ITEM_ID
    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    override fun getItemType(): Int = TYPE

    companion object {
        const val ITEM_ID = "BidEditTitleData"
        const val TYPE = R.layout.item_bid_edit_title
    }

}
