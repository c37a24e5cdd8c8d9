/*
 * Binds the title row of the event detail dialog. onCreateViewHolder inflates the layout given at
 * construction into a Holder. Its bind casts the item to EventDetailTitleData and writes the title
 * into the event_title text view before calling the base bind.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.data.EventDetailTitleData
import com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.domain.EventDetailUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class EventDetailTitleDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<EventDetailUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = Holder(
        parent.inflate(layout)
    )


    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                // The cast throws for any other item type, so only title items should be routed to
                // this delegate.
                val headerData = item as EventDetailTitleData
                findViewById<TextView>(R.id.event_title).text = headerData.title
            }
            super.bind(item)
        }
    }

}
