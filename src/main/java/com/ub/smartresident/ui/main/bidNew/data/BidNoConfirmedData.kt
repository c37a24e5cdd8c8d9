/*
 * A list item carrying a button flag and an optional phone list, keyed by a constant and diffed by
 * data-class equality over all three fields.
 */
package com.ub.smartresident.ui.main.bidNew.data

import com.ub.smartresident.R
import com.ub.smartresident.ui.chains.emergencyServices.model.ServiceItem
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class BidNoConfirmedData(
    val showButton: Boolean,
    val phones: List<ServiceItem>?,
    var showListPhones: Boolean = false
): IItemType {
    override fun itemId(): String = ITEM_ID
    override fun compareItem(old: IItemType): Boolean = this == old
    override fun getItemType(): Int = TYPE

    companion object {
        const val ITEM_ID = "BidNoConfirmedData"
        const val TYPE = R.layout.item_bid_no_confirmed
    }
}
