/*
 * Holds the title and message string ids for the no-invoices placeholder item.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

/**
 * Заглушка при отсутствии счетов
 */

class InvoiceEmptyData(
    val title: Int,
    val message: Int
) : IItemType {

    override fun itemId(): String = ITEM_ID

    /**
     * This is not a data class, so == compares references and this is true only for the same
     * instance.
     */
    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    override fun getItemType() = TYPE

    companion object {
        const val ITEM_ID = "InvoiceEmptyData"

        const val TYPE = R.layout.item_no_invoice
    }
}
