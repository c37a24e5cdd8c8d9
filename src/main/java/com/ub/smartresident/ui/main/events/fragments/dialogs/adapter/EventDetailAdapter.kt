/*
 * Builds the adapter for the event detail dialog. It registers four row delegates (title, image,
 * card and delete button) in a map keyed by layout resource ids, and all of them share the one
 * events delegate passed in.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.events.fragments.dialogs.domain.EventDetailUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class EventDetailAdapter(delegate: EventsDelegate<EventDetailUiEvent>) : BaseMutableAdapter() {
    init {
        delegateAdapters[R.layout.item_event_detail_title] =
            EventDetailTitleDelegate(R.layout.item_event_detail_title, delegate)
        delegateAdapters[R.layout.item_event_detail_image] =
            EventDetailImageDelegate(R.layout.item_event_detail_image, delegate)
        // The key here is item_event_detail_card, while the delegate inflates
        // item_events_detail_top for its rows.
        delegateAdapters[R.layout.item_event_detail_card] =
            EventDetailCardDelegate(R.layout.item_events_detail_top, delegate)
        delegateAdapters[R.layout.item_event_detail_delete] =
            EventDeleteButton(R.layout.item_event_detail_delete, delegate)
    }
}
