/*
 * Wraps an Invoice as an invoice row item keyed by the invoice id.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billList.data

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.Invoice
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class InvoiceData(
    val invoice: Invoice
) : IItemType {

    companion object {
        const val ITEM_ID = "InvoiceData"
        const val TYPE = R.layout.item_invoice
    }

    /**
     * For example, invoice id 42 gives "InvoiceData42".
     */
    override fun itemId(): String = ITEM_ID + invoice.id

    /**
     * Data-class equality compares the wrapped invoices using their equals.
     */
    override fun compareItem(old: IItemType): Boolean = this == old

    override fun getItemType() = TYPE
}
