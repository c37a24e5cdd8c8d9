/*
 * Builds the delete row of the event detail list. It inflates the given layout, and on each bind
 * it wires the delete text button to send a Delete event to the shared events delegate, carrying
 * the bound item's id.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.events.fragments.dialogs.data.EventDeleteButtonData
import com.ub.smartresident.ui.main.events.fragments.dialogs.domain.EventDetailUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class EventDeleteButton(
    private val layout: Int,
    private val delegate: EventsDelegate<EventDetailUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) = with(itemView) {
            with(item as EventDeleteButtonData) {
                // The listener is set again on every bind and replaces the earlier one, so a
                // recycled holder sends the id of the item it now shows. The cast above throws if
                // any other item type is routed to this holder.
                findViewById<TextView>(R.id.dialog_button_delete).setOnClickListener { delegate.onEvent(EventDetailUiEvent.Delete(id)) }
                super.bind(item)
            }
        }
    }
}
