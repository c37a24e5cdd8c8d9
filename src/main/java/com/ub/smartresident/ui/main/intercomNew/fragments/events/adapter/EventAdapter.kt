/*
 * Builds the events list adapter by mapping each item type key to the delegate that creates and
 * binds that kind of row. It replaces the list contents using a computed diff. Keys are layout
 * ids, or the error type constant, while the delegate may inflate a different layout. For example,
 * items keyed by item_event are drawn with item_video_event.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.adapter

import androidx.recyclerview.widget.DiffUtil

import com.ub.smartresident.R
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import com.ub.smartresident.ui.main.intercomNew.fragments.events.domain.EventUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseDiffCallBack
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class EventAdapter(delegate: EventsDelegate<EventUiEvent>) : BaseMutableAdapter() {

    init {

        delegateAdapters[ErrorData.TYPE] = ErrorDelegate(R.layout.item_error, delegate)
        delegateAdapters[R.layout.item_event] = InomingCallEventDelegate(R.layout.item_video_event, delegate)
        delegateAdapters[R.layout.item_event_date] = DateEventDelegate(R.layout.item_event_date, delegate)
        delegateAdapters[R.layout.item_event_simple] = SimpleEventDelegate(R.layout.item_video_event_simple, delegate)
        delegateAdapters[R.layout.item_event_unlock] = UnlockEventDelegate(R.layout.item_video_event_unlock, delegate)
        delegateAdapters[R.layout.item_events_empty_list] = EmptyEventDelegate(R.layout.item_video_events_empty_list, delegate)
        delegateAdapters[R.layout.item_video_event_title] = TitleEventDelegate(R.layout.item_video_event_title, delegate)
        delegateAdapters[R.layout.item_video_event_period] = PeriodEventDelegate(R.layout.item_event_period, delegate)

    }

    /**
     * Diffs a copy of the new list against the current items, replaces the items, then dispatches
     * the changes so only the differing rows are updated. The diff has to run before
     * items.clear(), because BaseDiffCallBack is given the live items list.
     */
    override fun itemRange(updateList: List<IItemType>) {
        val diffCallback = BaseDiffCallBack(items, ArrayList(updateList))
        val diffResults = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(updateList)
        diffResults.dispatchUpdatesTo(this)
    }

}
