/*
 * List item for a no-internet row. It is not a data class, so compareItem is true only for the
 * very same instance.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

class BidCreateNoInternetData(
    val stub: Boolean = true
) :  IItemType {
    companion object {
        const val ITEM_ID = "BidNoInternet"
        const val TYPE = R.layout.item_no_internet
    }

    override fun itemId() = ITEM_ID

    override fun compareItem(old: IItemType) = (this == old)

    override fun getItemType() = TYPE

}
