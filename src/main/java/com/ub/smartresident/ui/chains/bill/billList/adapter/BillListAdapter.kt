/*
 * Shows invoices in a RecyclerView. updateList swaps in a new list and lets DiffUtil post only the
 * rows that changed, matching rows by id and rebinding them when a shown field differs. Each view
 * holder fills in the amount, the number and date, the header and a tinted status label. A tap
 * passes that row's invoice to billClicked.
 */
package com.ub.smartresident.ui.chains.bill.billList.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.Invoice
import com.ub.smartresident.utils.Utils

import java.text.SimpleDateFormat
import java.util.Date

import ru.telvolin.vdome.core.utils.kotlin.extensions.cuteFormat
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class BillListAdapter(val billClicked: (Invoice) -> Unit) :
    RecyclerView.Adapter<BillListAdapter.BillViewHolder>() {

    /**
     * Rows are read only from this list. updateList refills it by copying the new list's elements,
     * so later changes to the caller's list are not seen until the next updateList call.
     */
    private val list = mutableListOf<Invoice>()

    fun updateList(newList: List<Invoice>) {
        // The diff must run before clear, because the callback holds this same list object as its
        // old list; clearing first would make every update look like pure insertions. For example,
        // old ids [1,2] and new ids [2,3] give a removal of 1 and an insertion of 3, and id 2
        // counts as changed only if areContentsTheSame finds a field that differs.
        val diffResult = DiffUtil.calculateDiff(BillDiffCallback(list, newList))
        list.clear()
        list.addAll(newList)
        // Dispatched after the list holds the new data, so any rebinds these notifications trigger
        // read the new items.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.bill_list_item, parent, false)
        return BillViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        val bill = list[position]
        // The listener is reset on every bind, so a recycled holder never reports the invoice it
        // showed before.
        holder.itemView.setOnClickListener { billClicked(bill) }
        holder.bind(bill)
    }

    class BillViewHolder(v: View) :
        RecyclerView.ViewHolder(v) {

        val amount = v.findViewById<TextView>(R.id.bill_item_amount)
        val info = v.findViewById<TextView>(R.id.bill_item_info)
        val title = v.findViewById<TextView>(R.id.bill_item_title)
        val status = v.findViewById<TextView>(R.id.bill_item_status)

        fun bind(invoice: Invoice) {
            amount.text = Utils.getString(
                R.string.bill_price_format,
                invoice.amount.cuteFormat()
            )
            info.text = Utils.getString(
                R.string.bill_info_format,
                invoice.number,
                dateFormat.format(Date(invoice.period))
            )
            title.text = invoice.header
            val status = invoice.status
            this.status.setText(status.textRes)
            // Each status value picks both its label text and the background tint of the label.
            this.status.backgroundTintList = AppCompatResources.getColorStateList(this.status.context,
                status.colorRes)
            this.status.show(true)
        }

        companion object {
            /**
             * One formatter is shared by every holder; it prints a zero-padded day and month and a
             * four-digit year, separated by dots.
             */
            private val dateFormat = SimpleDateFormat("dd.MM.yyyy")
        }
    }

    class BillDiffCallback(val oldList:List<Invoice>, val newList:List<Invoice>):
        DiffUtil.Callback() {
        /**
         * Rows are the same invoice when their ids are equal, so an edited invoice is redrawn in
         * place rather than removed and inserted again.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].id == newList[newItemPosition].id

        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        /**
         * Status, amount, header, number and period decide whether a matched row is rebound.
         * A change to any of them redraws the row.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].status == newList[newItemPosition].status
                    && oldList[oldItemPosition].amount == newList[newItemPosition].amount
                    && oldList[oldItemPosition].header == newList[newItemPosition].header
                    && oldList[oldItemPosition].number == newList[newItemPosition].number
                    && oldList[oldItemPosition].period == newList[newItemPosition].period
    }
}
