/*
 * Turns backend invoices into list items for the archive adapter.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.Invoice
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.data.InvoiceData
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.data.InvoiceEmptyData
import ru.telvolin.lib.base.presentation.adapters.IItemType

class BillArchiveListMapper {

    /**
     * Gives one InvoiceData per Invoice in the same order; an empty input gives an empty list,
     * which the feature avoids by calling emptyData instead.
     */
    fun map(model: List<Invoice>): List<IItemType> {
        return model.map { item ->
            InvoiceData(item)
        }
    }

    fun emptyData(): List<IItemType> {
        return listOf(
            InvoiceEmptyData(
                title = R.string.invoice_no_archive_items,
                message = R.string.invoice_no_archive_items_message
            )
        )
    }
}
