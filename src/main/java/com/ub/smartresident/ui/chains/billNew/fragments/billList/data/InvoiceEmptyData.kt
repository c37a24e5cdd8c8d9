/*
 * Carries string resource ids for the empty-invoice notice, a demo flag and a drawable id.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billList.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

class InvoiceEmptyData(val title: Int, val message: Int, val isDemo: Boolean = false, val icon: Int = R.drawable.ic_sticky_note) : IItemType {

    companion object {
        const val ITEM_ID = "InvoiceEmptyData"
        const val TYPE = R.layout.item_no_invoice
    }

    override fun itemId(): String = ITEM_ID

    /**
     * This is a plain class, so == is reference identity: a new instance with the same fields
     * compares as changed.
     */
    override fun compareItem(old: IItemType): Boolean = this == old

    override fun getItemType(): Int = TYPE
}
