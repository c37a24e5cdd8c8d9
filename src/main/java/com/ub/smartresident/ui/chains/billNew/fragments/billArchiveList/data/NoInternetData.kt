/*
 * Marks the no-connection row, drawn with the item_no_internet layout.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

class NoInternetData(
    val stub: Boolean = true
) : IItemType {

    /**
     * All instances share one id, and as a plain class, compareItem is true only for the same
     * instance.
     */
    override fun itemId(): String = ITEM_ID

    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    override fun getItemType() = TYPE

    companion object {
        const val ITEM_ID = "NoInternet"

        const val TYPE = R.layout.item_no_internet
    }
}
