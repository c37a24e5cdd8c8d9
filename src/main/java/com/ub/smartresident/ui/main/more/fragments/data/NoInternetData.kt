/*
 * List item used as the placeholder row shown when there is no internet connection.
 */
package com.ub.smartresident.ui.main.more.fragments.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

class NoInternetData(val stub: Boolean = true): IItemType {

    companion object{
        const val ITEM_ID = "BidNoInternet"
        const val TYPE = R.layout.item_no_internet
    }

    /**
     * Every instance returns the same fixed id, so all of them count as the same item.
     */
    override fun itemId(): String  = ITEM_ID

    override fun compareItem(old: IItemType): Boolean = this == old

    override fun getItemType(): Int = TYPE
}
