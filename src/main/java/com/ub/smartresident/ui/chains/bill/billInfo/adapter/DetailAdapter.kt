/*
 * Shows a list of BillDetail entries in a RecyclerView, one bill_detail row per entry, with the
 * payment type as title and the amount formatted by cuteFormat. onCreateViewHolder inflates a row
 * and its holder looks up the three views once. onBindViewHolder then fills them for a position
 * and passes a tap on the row to itemClick with that entry.
 */
package com.ub.smartresident.ui.chains.bill.billInfo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.BillDetail

import ru.telvolin.vdome.core.utils.kotlin.extensions.cuteFormat
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class DetailAdapter(
    val list: List<BillDetail>,
    val itemClick: (BillDetail) -> Unit
) : RecyclerView.Adapter<DetailAdapter.DetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.bill_detail, parent, false)
        return DetailViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        with(list[position]) {
            // The divider is hidden under the last item
            holder.divider.show(list.size - 1 != position)
            holder.title.text = this.paymentType
            holder.amount.text = this.amount.cuteFormat()

            // The listener is set again on each bind because a recycled holder would otherwise
            // still report the entry it showed before.
            holder.itemView.setOnClickListener { itemClick.invoke(this) }
        }
    }

    class DetailViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val divider: View = v.findViewById(R.id.bill_detail_divider)
        val title: TextView = v.findViewById(R.id.bill_detail_title)
        val amount: TextView = v.findViewById(R.id.bill_detail_amount)
    }
}
