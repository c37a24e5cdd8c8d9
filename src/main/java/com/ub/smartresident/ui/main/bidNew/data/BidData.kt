/*
 * Holds one bid's display fields as a list item, keyed by its id and diffed by full data-class
 * equality over every field.
 */
package com.ub.smartresident.ui.main.bidNew.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class BidData(
    val id: String?,
    val numId: Long?,
    val title: String?,
    val priorityTitle: String?,
    val content: String?,

    val createdAt: Long,
    val startDateTime: Long,
    val companyName: String?,

    val statusText: Int,
    val statusBackground: Int
) : IItemType {
    /**
     * For example, id "42" gives "BidData42", while a null id gives "BidDatanull".
     */
    override fun itemId(): String = ITEM_ID + id

    override fun compareItem(old: IItemType): Boolean = this == old

    override fun getItemType(): Int = TYPE

    companion object {
        const val ITEM_ID = "BidData"
        const val TYPE = R.layout.item_bid
    }
}
