/*
 * Shows the notice used when there are no invoices. Its title and message come from string
 * resource ids in InvoiceEmptyData, and a button appears only for demo data, where a tap emits
 * ShowDemoInstruction.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billList.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.ui.chains.billNew.fragments.billList.data.InvoiceEmptyData
import com.ub.smartresident.ui.chains.billNew.fragments.billList.domain.BillListUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class InvoiceEmptyDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<BillListUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        /**
         * Casts to InvoiceEmptyData, so any other item type throws ClassCastException.
         */
        override fun bind(item: IItemType) = with(itemView) {
            (item as InvoiceEmptyData).let {
                findViewById<TextView>(R.id.no_invoice_title).setText(it.title)
                findViewById<TextView>(R.id.no_invoice_message).setText(it.message)

                // Visibility is set in both branches because a reused holder may still show the
                // button from an earlier demo item. A gone button cannot be tapped, so its old
                // listener needs no clearing.
                if (it.isDemo) {
                    findViewById<TextView>(R.id.no_invoice_button).visibility = View.VISIBLE

                    findViewById<TextView>(R.id.no_invoice_button).setOnClickListener {
                        delegate.onEvent(BillListUiEvent.ShowDemoInstruction)
                    }
                } else {
                    findViewById<TextView>(R.id.no_invoice_button).visibility = View.GONE
                }
            }

            super.bind(item)
        }
    }
}
