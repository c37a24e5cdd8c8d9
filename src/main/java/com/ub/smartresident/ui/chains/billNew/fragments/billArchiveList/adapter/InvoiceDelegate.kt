/*
 * Creates and binds the row for a single invoice in the bill archive list. onCreateViewHolder
 * inflates the given layout, and on each bind the inner Holder fills the number, status, amount
 * and header from InvoiceData. Tapping a row sends an OpenDetails event through the shared events
 * delegate, reusing the same number-and-period text shown on the row.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.InvoiceStatus
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.data.InvoiceData
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain.BillArchiveListUiEvent
import com.ub.smartresident.utils.getDateWithDotsShort
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class InvoiceDelegate(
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

            val view = itemView!!

            // The cast throws ClassCastException if the adapter routes any other item type here.
            val data = item as InvoiceData

            setNumberInvoice(view, data)
            setStatus(view, data)

            // The amount gets two decimals in the default locale, then the ruble sign: amount
            // 1234.5 gives "1234.50₽", or "1234,50₽" where the locale uses a comma.
            view.findViewById<TextView>(R.id.invoice_amount).text =
                java.lang.String.format("%.2f", data.invoice.amount)+ "₽"

            view.findViewById<TextView>(R.id.invoice_message).text = data.invoice.header

            // A new listener replaces the previous one on every bind, so a recycled view always
            // reports the invoice it currently shows.
            view.setOnClickListener { _ ->
                delegate.onEvent(
                    BillArchiveListUiEvent.OpenDetails(
                        data.invoice.id,
                        true,
                        view.context.getString(
                            R.string.invoice_number,
                            data.invoice.number,
                            getDateWithDotsShort(data.invoice.period)
                        ),
                        data.invoice.commission
                    )
                )
            }

            super.bind(item)
        }

        private fun setStatus(view: View, item: InvoiceData) {
            view.findViewById<TextView>(R.id.invoice_status).setText(item.invoice.status.textRes)

            // NOT_PAID and ON_AUDIT get their own backgrounds, and every other status falls to the
            // default background.
            when(item.invoice.status) {
                InvoiceStatus.NOT_PAID -> {
                    view.findViewById<TextView>(R.id.invoice_status).setBackgroundResource(R.drawable.bg_bid_status_dark_blueberry)
                }
                InvoiceStatus.ON_AUDIT -> {
                    view.findViewById<TextView>(R.id.invoice_status).setBackgroundResource(R.drawable.bg_bid_status_dark_banana)
                }
                else -> {
                    view.findViewById<TextView>(R.id.invoice_status).setBackgroundResource(R.drawable.bg_bid_status_normal_apple)
                }
            }
        }

        private fun setNumberInvoice(view: View, item: InvoiceData) {
            // Formats the invoice_number string with the invoice number and its period as a short
            // dotted date.
            view.findViewById<TextView>(R.id.invoice_number).text =
                view.context.getString(
                    R.string.invoice_number,
                    item.invoice.number,
                    getDateWithDotsShort(item.invoice.period)
                )
        }
    }
}
