/*
 * Binds one bid row. It shows the number and company, the start time, the title, the trimmed
 * message and a status label with its background. The details button sends OnOpenBidDetails with
 * the bid id and numeric id as text. No event is sent when the id is null.
 */
package com.ub.smartresident.ui.main.bidNew.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.data.BidData
import com.ub.smartresident.ui.main.bidNew.domain.BidUiEvent
import java.text.SimpleDateFormat
import java.util.Locale
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class BidDelegate(
    @LayoutRes private val layout: Int,
    private val delegate: EventsDelegate<BidUiEvent>
): IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) = with(itemView) {
            // The cast throws ClassCastException if the adapter ever routes a non-BidData item to
            // this delegate.
            item as BidData
            setNumberBid(item)
            setStartWork(item)
            findViewById<TextView>(R.id.bid_title).text = item.title
            // A null content leaves a null text, which the TextView shows as empty.
            findViewById<TextView>(R.id.bid_message).text = item.content?.trim()
            val bidStatus = findViewById<TextView>(R.id.bid_status)
            bidStatus.setText(item.statusText)
            // Both status text and background come from the item, so a holder reused for a
            // different bid takes on that bid's colours.
            bidStatus.setBackgroundResource(item.statusBackground)
            findViewById<TextView>(R.id.bid_button).setOnClickListener {
                item as BidData
                item.id?.let {
                    delegate.onEvent(BidUiEvent.OnOpenBidDetails(it, item.numId.toString()))
                }
            }

            super.bind(item)
        }

        private fun View.setNumberBid(item: BidData) {
            findViewById<TextView>(R.id.bid_number).text = context.getString(R.string.activity_list_issue_tv_company,
                item.numId, item.companyName)
        }

        private fun View.setStartWork(item: BidData) {
            // A startDateTime of 0 means no start is set and picks the "not set" string. Any other
            // value is formatted as epoch milliseconds in the default locale and time zone. trim()
            // then strips the space the pattern leaves after the minutes, but only when the date
            // ends the resulting string.
            findViewById<TextView>(R.id.bid_start_work).text = if (item.startDateTime != 0L) {
                context.getString(R.string.activity_dashboard_issue_time_start_prefix,
                    SimpleDateFormat("dd MMMM yyyy, HH:mm ", Locale.getDefault())
                        .format(item.startDateTime)).trim()
            } else {
                context.getString(R.string.activity_dashboard_issue_time_start_not_set_prefix)
            }
        }

    }
}
