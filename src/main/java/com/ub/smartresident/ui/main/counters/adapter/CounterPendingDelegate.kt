/*
 * Renders the row for requests still in progress by inflating the given layout. Binding only
 * checks that the item is BidPendingData and passes it to the base holder; the row itself sets no
 * click handlers.
 */
package com.ub.smartresident.ui.main.counters.adapter

import android.view.View
import android.view.ViewGroup
import com.ub.smartresident.ui.main.bidNew.data.BidPendingData
import com.ub.smartresident.ui.main.counters.domain.CountersUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class CounterPendingDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<CountersUiEvent>
): IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        val view = parent.inflate(layout)
        return Holder(view)
    }

    private inner class Holder(val view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            // The cast throws ClassCastException when a non-pending item reaches this holder.
            val data = item as BidPendingData
            super.bind(item)
        }

    }

}
