/*
 * Renders the placeholder row shown when there are no invoices. The holder casts each item to
 * InvoiceEmptyData and sets the title and message text views from the string resource ids it
 * carries, so the caller picks the wording by choosing which resources to pass.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.data.InvoiceEmptyData
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain.BillArchiveListUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

/**
 * Заглушка при отсутствии счетов
 */
class InvoiceEmptyDelegate(
    private val layout : Int,
    private val delegate: EventsDelegate<BillArchiveListUiEvent>
): IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(
            parent.inflate(
                layout
            )
        )
    }

    private inner class Holder(view: View): BaseHolder(view) {

        override fun bind(item: IItemType) {

            val view = itemView
            val data = item as InvoiceEmptyData

            // setText with an Int looks up a string resource, so title and message must be valid
            // string ids, not numbers to display.
            view.findViewById<TextView>(R.id.no_invoice_title).setText(data.title)
            view.findViewById<TextView>(R.id.no_invoice_message).setText(data.message)

            super.bind(item)
        }
    }
}
