/*
 * Binds the bid header row. The title text goes straight into bid_title, and bid_number is filled
 * from a formatted string resource that takes the bid's numId and companyName as its two
 * arguments.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.fragments.edit.data.BidEditTitleData
import com.ub.smartresident.ui.main.bidNew.fragments.edit.domain.BidEditUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class BidEditTitleDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<BidEditUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = Holder(parent.inflate(layout))

    private inner class Holder(root: View) : BaseHolder(root) {

        override fun bind(item: IItemType) {
            with(itemView) {
                // Any item other than BidEditTitleData throws ClassCastException here.
                val data = item as BidEditTitleData
                setNumberBid(itemView, data)
                findViewById<TextView>(R.id.bid_title).text = data.title
            }
            super.bind(item)
        }

        // The argument order, numId then companyName, must match the order of the placeholders in
        // activity_list_issue_tv_company.
        private fun setNumberBid(root: View, item: BidEditTitleData) {
            root.findViewById<TextView>(R.id.bid_number).text = root.context.getString(
                R.string.activity_list_issue_tv_company,
                item.numId,
                item.companyName
            )
        }
    }
}
