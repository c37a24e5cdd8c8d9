/*
 * Binds a date header row in the events list. The holder casts the item to DateEventData and shows
 * its created date and event count joined by a bullet. For example, a created date of "Today" and
 * a count of 4 give "Today • 4".
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.DateEventData
import com.ub.smartresident.ui.main.intercomNew.fragments.events.domain.EventUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class DateEventDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<EventUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) = with(itemView) {
            // The cast throws ClassCastException if a different item type is routed to this
            // delegate.
            item as DateEventData
            findViewById<TextView>(R.id.event_time).text = (item.createdDate + " • " + item.countEvents)
            super.bind(item)
        }

    }

}
