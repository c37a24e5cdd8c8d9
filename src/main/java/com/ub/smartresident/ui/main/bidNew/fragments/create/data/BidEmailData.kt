/*
 * List item holding the entered email; the id is fixed, and compareItem turns false whenever the
 * email text differs.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class BidEmailData(
    var email: String = "",
) :  IItemType {
    companion object {
        const val ITEM_ID = "BidEmailData"
        const val TYPE = R.layout.item_bid_create_email
    }

    override fun itemId() = ITEM_ID

    override fun compareItem(old: IItemType) = (this == old)

    override fun getItemType() = TYPE

}
