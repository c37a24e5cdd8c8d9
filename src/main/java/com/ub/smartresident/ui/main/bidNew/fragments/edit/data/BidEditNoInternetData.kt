/*
 * Describes a list item for the no-internet layout. Because this is not a data class, compareItem
 * compares references, so two separate instances never count as equal.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit.data

import com.ub.smartresident.R

import ru.telvolin.lib.base.presentation.adapters.IItemType

class BidEditNoInternetData(
    val stub: Boolean = true
) : IItemType {
    override fun itemId(): String = ITEM_ID

    override fun compareItem(old: IItemType): Boolean = this == old

    override fun getItemType(): Int = TYPE

    companion object {
        const val ITEM_ID = "BidEditNoInternetData"
        const val TYPE = R.layout.item_no_internet
    }
}
