/*
 * Binds the main card of a bid from a BidReadMainData item: status text and background, number
 * with company name, category title, message content and start time. It only displays data, since
 * the holder registers no click listeners.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.read.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.fragments.read.data.BidReadMainData
import com.ub.smartresident.ui.main.bidNew.fragments.read.domain.BidReadUiEvent
import com.ub.smartresident.utils.getDateTime

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class BidReadMainDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<BidReadUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            // The unchecked cast means only BidReadMainData may reach this holder; anything else
            // throws ClassCastException.
            item as BidReadMainData
            itemView.findViewById<TextView>(R.id.bid_status).apply {
                // The status text and its background resource both come from the item, so the
                // badge look follows a status chosen outside this class.
                setText(item.statusText)
                setBackgroundResource(item.statusBackground)
            }
            setNumberBid(itemView, item)
            itemView.findViewById<TextView>(R.id.bid_title).text = item.categoryTitle
            itemView.findViewById<TextView>(R.id.tv_bid_message).text = item.content
            itemView.findViewById<TextView>(R.id.tv_bid_start_work).text = getDateTime(item.startDateTime)
            super.bind(item)
        }

        /**
         * Number and company are formatted into one string through the
         * activity_list_issue_tv_company resource, with numId as the first argument and
         * companyName as the second.
         */
        private fun setNumberBid(itemView: View, item: BidReadMainData) {
            itemView.findViewById<TextView>(R.id.bid_number).text = itemView.context.getString(
                R.string.activity_list_issue_tv_company,
                item.numId,
                item.companyName
            )
        }
    }
}
