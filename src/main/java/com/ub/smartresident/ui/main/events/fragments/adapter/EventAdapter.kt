/*
 * Hosts every row kind of the events list in one RecyclerView adapter: the constructor registers a
 * delegate per item kind, and itemRange replaces the rows while animating only what changed. The
 * same EventsDelegate is handed to each delegate, so clicks from every row kind reach one event
 * handler.
 */
package com.ub.smartresident.ui.main.events.fragments.adapter

import androidx.recyclerview.widget.DiffUtil

import com.ub.smartresident.R
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import com.ub.smartresident.ui.main.events.fragments.domain.EventUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseDiffCallBack
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class EventAdapter(delegate: EventsDelegate<EventUiEvent>) : BaseMutableAdapter() {

    /**
     * Each delegate is stored under the layout resource it inflates, except the error row, which
     * is stored under ErrorData.TYPE.
     */
    init {
        delegateAdapters.put(ErrorData.TYPE, ErrorDelegate(R.layout.item_error, delegate))
        delegateAdapters.put(
            R.layout.item_event,
            InomingCallEventDelegate(R.layout.item_event, delegate)
        )
        delegateAdapters.put(R.layout.item_event_date, DateEventDelegate(R.layout.item_event_date, delegate))
        delegateAdapters.put(
            R.layout.item_event_simple,
            SimpleEventDelegate(R.layout.item_event_simple, delegate)
        )
        delegateAdapters.put(
            R.layout.item_event_unlock,
            UnlockEventDelegate(R.layout.item_event_unlock, delegate)
        )
        delegateAdapters.put(
            R.layout.item_event_period,
            PeriodEventDelegate(R.layout.item_event_period, delegate)
        )
        delegateAdapters.put(
            R.layout.item_events_empty_list,
            EmptyEventDelegate(R.layout.item_events_empty_list, delegate)
        )
    }

    override fun itemRange(updateList: List<IItemType>) {

        // The diff runs synchronously while items still hold the old rows, so it must come before
        // clear; dispatching after addAll makes the change notifications match the new contents.
        val result = DiffUtil.calculateDiff(BaseDiffCallBack(items, ArrayList(updateList)))
        items.clear()
        items.addAll(updateList)
        result.dispatchUpdatesTo(this)
    }

}
