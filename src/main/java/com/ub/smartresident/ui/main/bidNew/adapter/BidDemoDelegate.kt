/*
 * Binds the no-invoice placeholder row from InvoiceEmptyData by filling its title and message from
 * the item. The action button is left hidden, and the row sends no events.
 */
package com.ub.smartresident.ui.main.bidNew.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.ub.smartresident.R
import com.ub.smartresident.ui.chains.billNew.fragments.billList.data.InvoiceEmptyData
import com.ub.smartresident.ui.main.bidNew.domain.BidUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class BidDemoDelegate(
    @LayoutRes private val layout: Int,
    private val delegate: EventsDelegate<BidUiEvent>
): IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) = with(itemView) {
            // The item must be InvoiceEmptyData, which the adapter maps to the no-invoice layout.
            // Any other type throws here.
            item as InvoiceEmptyData
            findViewById<TextView>(R.id.no_invoice_title).setText(item.title)
            findViewById<TextView>(R.id.no_invoice_message).setText(item.message)
            findViewById<TextView>(R.id.no_invoice_button).visibility = View.GONE

            if (!item.isDemo) {
                findViewById<TextView>(R.id.no_invoice_button).visibility = View.GONE
            }

            super.bind(item)
        }
    }
}
