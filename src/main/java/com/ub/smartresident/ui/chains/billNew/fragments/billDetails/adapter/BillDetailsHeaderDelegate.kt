/*
 * Binds the header row of the bill details screen: invoice number with period, status badge, total
 * amount, header message and a detail line. The detail line is chosen from the invoice's
 * description, or, when that is blank, from one of two string templates depending on whether the
 * invoice has any detail entries. The status badge gets its text from the status itself and its
 * background from the status value. Helper methods take the row view and the item, so bind can
 * call them on the row being bound.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.InvoiceStatus
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.data.BillDetailsHeaderData
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.domain.BillDetailsUiEvent
import com.ub.smartresident.utils.getDateWithDotsShort

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class BillDetailsHeaderDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<BillDetailsUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                // The cast throws if any other item type is bound to this holder.
                item as BillDetailsHeaderData
                setNumberInvoice(this, item)
                setStatus(this, item)

                findViewById<TextView>(R.id.bill_amount).text =
                    "${"%.2f".format(item.invoiceInfo.amount)}₽"
                findViewById<TextView>(R.id.bill_message).text = item.invoiceInfo.header
                // A non-blank description always wins; otherwise an empty details list picks
                // invoice_no_details and a non-empty one picks invoice_details, both filled with
                // the short dotted period date.
                findViewById<TextView>(R.id.bill_detail).text = when {
                    item.invoiceInfo.description.isNullOrBlank().not() -> {
                        item.invoiceInfo.description
                    }
                    // This branch is reached only when the description is null or blank.
                    item.invoiceInfo.details.isEmpty() -> {
                        context.getString(
                            R.string.invoice_no_details,
                            getDateWithDotsShort(item.invoiceInfo.period)
                        )
                    }
                    else -> {
                        context.getString(
                            R.string.invoice_details,
                            getDateWithDotsShort(item.invoiceInfo.period)
                        )
                    }
                }
            }
            super.bind(item)
        }

        private fun setStatus(view: View, item: BillDetailsHeaderData) {
            view.findViewById<TextView>(R.id.bill_status).setText(item.invoiceInfo.status.textRes)
            // NOT_PAID and ON_AUDIT each get their own background; every other status falls
            // through to the same default background.
            when (item.invoiceInfo.status) {
                InvoiceStatus.NOT_PAID -> {
                    view.findViewById<TextView>(R.id.bill_status).setBackgroundResource(R.drawable.bg_bid_status_dark_blueberry)
                }
                InvoiceStatus.ON_AUDIT -> {
                    view.findViewById<TextView>(R.id.bill_status).setBackgroundResource(R.drawable.bg_bid_status_dark_banana)
                }
                else -> {
                    view.findViewById<TextView>(R.id.bill_status).setBackgroundResource(R.drawable.bg_bid_status_normal_apple)
                }
            }
        }

        private fun setNumberInvoice(view: View, item: BillDetailsHeaderData) {
            // The invoice_number string is filled with the number first and the formatted period
            // second, so its placeholders must expect that order.
            view.findViewById<TextView>(R.id.bill_number).text = view.context.getString(
                R.string.invoice_number,
                item.invoiceInfo.number,
                getDateWithDotsShort(item.invoiceInfo.period)
            )
        }

    }
}
