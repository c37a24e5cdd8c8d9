/*
 * Renders one invoice row and turns a tap on it into an OpenDetails event. The holder's bind fills
 * the number, status, amount and header from the Invoice inside InvoiceData. It then installs a
 * click listener that sends the invoice id, the same number-and-period title shown in the row, and
 * the commission to the shared event delegate.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billList.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.InvoiceStatus
import com.ub.smartresident.ui.chains.billNew.fragments.billList.data.InvoiceData
import com.ub.smartresident.ui.chains.billNew.fragments.billList.domain.BillListUiEvent
import com.ub.smartresident.utils.getDateWithDotsShort
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class InvoiceDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<BillListUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        /**
         * Expects an InvoiceData, so any other item type makes the cast throw ClassCastException.
         * Every view is rewritten on each bind because holders are reused for different invoices.
         */
        override fun bind(item: IItemType) {
            with(itemView) {
                with(item as InvoiceData) {
                    setNumberInvoice(itemView, this)
                    setStatus(itemView, this)

                    // Uses two decimals in the default locale plus the ruble sign, e.g. amount
                    // 1234.5 gives "1234.50₽", with a comma instead of the dot where the locale
                    // uses one.
                    findViewById<TextView>(R.id.invoice_amount).text = String.format("%.2f", invoice.amount) + "\u20bd"
                    findViewById<TextView>(R.id.invoice_message).text = invoice.header
                }

                // The listener is replaced on each bind, so a recycled row opens the invoice it
                // currently shows.
                setOnClickListener {
                    delegate.onEvent(
                        BillListUiEvent.OpenDetails(
                            item.invoice.id,
                            false,
                            context.getString(
                                R.string.invoice_number,
                                item.invoice.number,
                                getDateWithDotsShort(item.invoice.period)
                            ),
                            item.invoice.commission
                        )
                    )
                }
            }
            super.bind(item)
        }

        private fun setStatus(view: View, item: InvoiceData) {
            view.findViewById<TextView>(R.id.invoice_status).setText(item.invoice.status.textRes)

            // NOT_PAID and ON_AUDIT each get their own background, and every other status shares
            // the third one.
            when (item.invoice.status) {
                InvoiceStatus.NOT_PAID -> view.findViewById<TextView>(R.id.invoice_status).setBackgroundResource(R.drawable.bg_bid_status_dark_blueberry)
                InvoiceStatus.ON_AUDIT -> view.findViewById<TextView>(R.id.invoice_status).setBackgroundResource(R.drawable.bg_bid_status_dark_banana)
                else -> view.findViewById<TextView>(R.id.invoice_status).setBackgroundResource(R.drawable.bg_bid_status_normal_apple)
            }
        }

        /**
         * The title is invoice_number formatted with the number and the period as a short dotted
         * date. The click event rebuilds the same string.
         */
        private fun setNumberInvoice(view: View, item: InvoiceData) {
            view.findViewById<TextView>(R.id.invoice_number).text = view.context.getString(
                R.string.invoice_number,
                item.invoice.number,
                getDateWithDotsShort(item.invoice.period)
            )
        }
    }
}
