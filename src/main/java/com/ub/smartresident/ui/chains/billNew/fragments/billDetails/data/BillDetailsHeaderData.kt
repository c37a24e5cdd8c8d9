/*
 * Wraps the invoice info as the header row of the list, drawn with the header layout.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails.data

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.InvoiceInfo
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class BillDetailsHeaderData(val invoiceInfo: InvoiceInfo) : IItemType {

    companion object {
        const val ITEM_ID = "BillDetailsHeaderData"
        const val TYPE = R.layout.item_bill_details_header
    }

    override fun compareItem(old: IItemType): Boolean = this == old

    override fun getItemType(): Int = TYPE

    /**
     * The id is constant, so every header counts as the same item whatever invoice it holds.
     */
    override fun itemId(): String {
        return ITEM_ID
    }
}
