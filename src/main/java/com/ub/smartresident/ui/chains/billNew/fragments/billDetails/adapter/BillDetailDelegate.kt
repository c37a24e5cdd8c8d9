/*
 * Inflates and binds one detail row of a bill, showing its payment type and amount and sending a
 * details event when the info icon is tapped. The row's layout and the event sink come from the
 * constructor, so the adapter decides which layout is used and where clicks go. Each holder
 * rebinds its views from the item it is given on every bind.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.data.BillDetailData
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.domain.BillDetailsUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class BillDetailDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<BillDetailsUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            with(itemView) {
                // The cast throws if a row of another item type reaches this holder.
                item as BillDetailData
                findViewById<TextView>(R.id.bill_detail_text).text = item.billDetail.paymentType
                findViewById<TextView>(R.id.bill_detail_amount).text =
                    "${"%.2f".format(item.billDetail.amount)} ₽"
                // The listener is replaced on every bind, so a recycled row reports the detail it
                // currently shows.
                findViewById<ImageView>(R.id.bill_detail_info).setOnClickListener {
                    delegate.onEvent(BillDetailsUiEvent.OnClickDetails(item.billDetail))
                }
            }
            super.bind(item)
        }
    }
}
