/*
 * Key and view type are fixed constants, but as a plain class rather than a data class, ==
 * compares identity, so only the same instance matches.
 */
package com.ub.smartresident.ui.main.bidNew.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

class BidNoInternetData(
    val stub: Boolean = true
): IItemType {
    override fun itemId(): String = ITEM_ID
    override fun compareItem(old: IItemType): Boolean = this == old
    override fun getItemType(): Int = TYPE

    companion object {
        const val ITEM_ID = "BidNoInternet"
        const val TYPE = R.layout.item_no_internet
    }
}
