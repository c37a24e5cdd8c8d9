/*
 * Describes the intercom row of the bid form: the chosen intercom name and the list of names it
 * offers.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.data

import com.ub.smartresident.R

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class BidIntercomData(
    var intercom: String = "",
    val listIntercoms: List<String>
) : IItemType {
companion object {
    const val ITEM_ID = "BidIntercomData"
    const val TYPE = R.layout.item_bid_intercoms
}
override fun itemId(): String = ITEM_ID
override fun getItemType() = TYPE
/**
 * Uses data-class equality, so a changed selection or a changed list counts as a new item.
 */
override fun compareItem(old: IItemType): Boolean = this == old
}
