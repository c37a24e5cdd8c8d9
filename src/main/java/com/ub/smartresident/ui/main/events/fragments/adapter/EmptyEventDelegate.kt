/*
 * Renders the placeholder row shown when the events list has nothing to list, filling its
 * event_empty text view from the text carried by an EmptyEventData item.
 */
package com.ub.smartresident.ui.main.events.fragments.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.events.fragments.data.EmptyEventData
import com.ub.smartresident.ui.main.events.fragments.domain.EventUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class EmptyEventDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<EventUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        /**
         * Only EmptyEventData items may reach this holder, since the cast fails on any other type;
         * the base bind is called last, after the text has been applied.
         */
        override fun bind(item: IItemType) {
            val data = (item as EmptyEventData)

            itemView.findViewById<TextView>(R.id.event_empty).setText(data.text)

            super.bind(item)
        }
    }
}
