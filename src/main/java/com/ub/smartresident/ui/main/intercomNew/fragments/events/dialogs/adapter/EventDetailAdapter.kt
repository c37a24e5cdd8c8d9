/*
 * Builds the list adapter for the event detail dialog by registering three row delegates (title,
 * image and card), each keyed by its layout resource id. That same id is what the matching data
 * class returns from getItemType, so the value links each item to the delegate that inflates and
 * binds it.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.domain.EventDetailUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class EventDetailAdapter(delegate: EventsDelegate<EventDetailUiEvent>):
    BaseMutableAdapter(){
    init {
        delegateAdapters.put(
            R.layout.item_event_detail_title,
            EventDetailTitleDelegate(
                R.layout.item_event_detail_title,
                delegate
            )
        )
        delegateAdapters.put(
            R.layout.item_event_detail_image,
            EventDetailImageDelegate(
                R.layout.item_event_detail_image,
                delegate
            )
        )
        delegateAdapters.put(
            R.layout.item_event_detail_card,
            EventDetailCardDelegate(
                R.layout.item_event_detail_card,
                delegate
            )
        )
    }
}
