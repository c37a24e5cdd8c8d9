/*
 * Marks the no-internet row; every instance shares one item id.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billList.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

class NoInternetData(val stub: Boolean = true) : IItemType {

    companion object {
        const val ITEM_ID = "NoInternet"
        const val TYPE = R.layout.item_no_internet
    }

    override fun itemId(): String = ITEM_ID

    /**
     * This is a plain class, so == is reference identity and only the same instance compares as
     * unchanged.
     */
    override fun compareItem(old: IItemType): Boolean = this == old

    override fun getItemType() = TYPE
}
