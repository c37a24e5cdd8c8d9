/*
 * Renders a date header row in the events list: the holder takes a DateEventData item and writes
 * its createdDate into the event_time text view.
 */
package com.ub.smartresident.ui.main.events.fragments.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.events.fragments.data.DateEventData
import com.ub.smartresident.ui.main.events.fragments.domain.EventUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class DateEventDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<EventUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        /**
         * The cast throws ClassCastException if any other item type is routed to this delegate, so
         * the adapter must pair it only with DateEventData rows; super.bind runs after the text is
         * set.
         */
        override fun bind(item: IItemType) {
            val data = (item as DateEventData)

            itemView.findViewById<TextView>(R.id.event_time).text = data.createdDate

            super.bind(item)
        }
    }
}
