/*
 * Wraps one Invoice as a list item drawn with the item_invoice layout.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.data

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.Invoice
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class InvoiceData(
    val invoice: Invoice
) : IItemType {

    /**
     * Prefixing the invoice id gives each invoice its own item id, so id 42 becomes
     * "InvoiceData42".
     */
    override fun itemId(): String = ITEM_ID + invoice.id

    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    override fun getItemType() = TYPE

    companion object {
        const val ITEM_ID = "InvoiceData"

        const val TYPE = R.layout.item_invoice
    }
}
