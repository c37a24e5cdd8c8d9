/*
 * Binds a PeriodEventData row with an optional period caption and a horizontal line of dates. Taps
 * on a date or on the calendar entry become EventUiEvent values sent through the EventsDelegate.
 * The dates line gets a new DatesLineAdapter on every bind, so the delegate keeps one scroll
 * state, shared by all its holders, which is saved when a date is tapped and reapplied after the
 * adapter swap.
 */
package com.ub.smartresident.ui.main.events.fragments.adapter

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.events.fragments.data.PeriodEventData
import com.ub.smartresident.ui.main.events.fragments.domain.EventUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class PeriodEventDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<EventUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    // Scroll position of the dates line, kept across rebinds
    private var dateRecyclerState: Parcelable? = null

    private inner class Holder constructor(
        view: View
    ) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                item as PeriodEventData
                with(findViewById<TextView>(R.id.tvPeriodText)) {
                    // A null periodText hides the caption with GONE, so it takes no space. The
                    // VISIBLE branch is still needed because a reused holder may have hidden the
                    // caption for an earlier item.
                    when (item.periodText != null) {
                        true -> {
                            text = item.periodText
                            visibility = View.VISIBLE
                        }
                        else -> visibility = View.GONE
                    }
                }

                with(findViewById<RecyclerView>(R.id.rvDates)) {
                    // The layout manager is created only once per RecyclerView, because recycled
                    // holders keep it across binds.
                    if (layoutManager == null) {
                        layoutManager = LinearLayoutManager(
                            itemView.context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                    }
                    // The adapter is rebuilt with the current selectedTime, which would reset
                    // scrolling to the start without the restore below. A date tap saves the
                    // position before the event is sent.
                    adapter = DatesLineAdapter(
                        context = itemView.context,
                        selectedTime = item.selectedTime,
                        onClickDate = {
                            dateRecyclerState = layoutManager?.onSaveInstanceState()
                            delegate.onEvent(EventUiEvent.OnDateSelected(it.toDate().time))
                        },
                        onClickCalendar = {
                            delegate.onEvent(EventUiEvent.Calendar)
                        }
                    )
                    if (dateRecyclerState != null) {
                        layoutManager?.onRestoreInstanceState(dateRecyclerState)
                    }
                }
            }
            super.bind(item)
        }
    }
}
