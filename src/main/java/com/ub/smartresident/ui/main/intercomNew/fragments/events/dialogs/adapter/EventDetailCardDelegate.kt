/*
 * Binds one event card row: a status icon, a coloured status label, a title, and the event's time
 * and date. onCreateViewHolder inflates the layout passed in at construction into a Holder. The
 * Holder's bind fills those views from an EventDetailCardData item, then hands the item on to the
 * base holder.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.data.EventDetailCardData
import com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.domain.EventDetailUiEvent
import com.ub.smartresident.utils.getDateWithDotsShort
import com.ub.smartresident.utils.getHourAndMinutesTime

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class EventDetailCardDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<EventDetailUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = Holder(
        parent.inflate(layout)
    )


    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                // The cast throws if an item of another type reaches this holder, so only items
                // whose getItemType equals this delegate's registered layout may be routed here.
                val cardData = item as EventDetailCardData
                findViewById<ImageView>(R.id.event_img).setImageResource(cardData.statusImg)
                findViewById<TextView>(R.id.event_status).apply {
                    // statusColor is a colour resource id, resolved against the row view's
                    // context.
                    setTextColor(ContextCompat.getColor(context, cardData.incomingCallType.statusColor))
                    text = cardData.incomingCallType.metaBody
                }
                findViewById<TextView>(R.id.event_title).text = cardData.title
                // One timestamp feeds both the time text here and the date text below.
                findViewById<TextView>(R.id.event_time).text = getHourAndMinutesTime(cardData.time)
                findViewById<TextView>(R.id.event_date).text = getDateWithDotsShort(cardData.time)
            }
            super.bind(item)
        }
    }
}
