/*
 * Binds the title row of the event detail list by writing the bound item's title into the
 * event_title text view.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.events.fragments.dialogs.data.EventDetailTitleData
import com.ub.smartresident.ui.main.events.fragments.dialogs.domain.EventDetailUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class EventDetailTitleDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<EventDetailUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) = with(itemView){
            // The cast throws if an item other than EventDetailTitleData is routed to this holder.
            // super.bind runs only after the text has been set.
            with(item as EventDetailTitleData){
                findViewById<TextView>(R.id.event_title).text = title
                super.bind(item)
            }
        }
    }
}
