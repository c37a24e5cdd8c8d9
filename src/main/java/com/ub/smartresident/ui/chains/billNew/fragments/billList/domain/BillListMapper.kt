/*
 * Builds list items for the bill adapter: one InvoiceData per invoice, or a single
 * InvoiceEmptyData placeholder with title and message string resources.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billList.domain

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.Invoice
import com.ub.smartresident.ui.chains.billNew.fragments.billList.data.InvoiceData
import com.ub.smartresident.ui.chains.billNew.fragments.billList.data.InvoiceEmptyData
import ru.telvolin.lib.base.presentation.adapters.IItemType

class BillListMapper {

    fun map(list: List<Invoice>): List<IItemType> = list.map { InvoiceData(it) }

    fun emptyData(): List<IItemType> =
        listOf(InvoiceEmptyData(R.string.invoice_no_items, R.string.invoice_no_items_message))

    /**
     * Same placeholder as emptyData, but with demo strings and the third argument set to true.
     */
    fun emptyDataDemo(): List<IItemType> =
        listOf(
            InvoiceEmptyData(
                R.string.invoice_no_items_demo, R.string.invoice_no_items_message_demo, true
            )
        )
}
