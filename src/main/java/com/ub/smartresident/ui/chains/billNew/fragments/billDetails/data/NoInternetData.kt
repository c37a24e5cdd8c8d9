/*
 * A list row that shows the no-internet layout under a fixed id.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

class NoInternetData(val stub: Boolean = true) : IItemType {

    companion object {
        const val ITEM_ID = "NoInternet"
        const val TYPE = R.layout.item_no_internet
    }

    /**
     * NoInternetData is not a data class, so == is identity here: only the very same instance
     * matches.
     */
    override fun compareItem(old: IItemType): Boolean = this == old

    override fun getItemType(): Int = TYPE

    override fun itemId(): String = ITEM_ID
}
