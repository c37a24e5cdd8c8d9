/*
 * Immutable list row holding a bid's main fields for display; every instance reports the same
 * constant id and uses its layout resource as item type.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.read.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class BidReadMainData(
    val id: String?,
    val numId: Long?,
    val categoryTitle: String?,
    val content: String?,
    val photos: List<String>?,
    val createdAt: Long,
    val startDateTime: Long,
    val priorityTitle: String?,
    val companyName: String?,
    val statusText: Int,
    val statusBackground: Int,
) : IItemType {
    override fun itemId(): String = ITEM_ID
    /**
     * Compares all eleven fields by data-class equality, including the photo list.
     */
    override fun compareItem(old: IItemType): Boolean = this == old


    override fun getItemType(): Int {
        return TYPE
    }

    companion object {
        const val ITEM_ID = "BidReadMainData"
        const val TYPE = R.layout.item_bid_read_main
    }
}
