/*
 * Renders the row shown when no flat has been added, making its splash view visible and wiring the
 * add-flat button. A click sends AddFlatButtonClicked, which carries no data, to the shared events
 * delegate.
 */
package com.ub.smartresident.ui.main.counters.adapter

import android.view.View
import android.view.ViewGroup
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.data.BidNoFlatsData
import com.ub.smartresident.ui.main.counters.domain.CountersUiEvent
import ru.telvolin.design.Button
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class CounterNoFlatsDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<CountersUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        val view = parent.inflate(layout)
        return Holder(view)
    }

    private inner class Holder(val view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            // The cast throws ClassCastException if an item of another type is routed to this
            // delegate.
            val data = item as BidNoFlatsData
            val splash = view.findViewById<View>(R.id.include_no_flats_splash)
            // Shown unconditionally on every bind; nothing in this holder hides it.
            splash.show(true)
            val button = view.findViewById<Button>(R.id.include_no_flats_add_flat_btn)
            // Reset on each bind since the holder may be recycled for another item.
            button.setOnClickListener { delegate.onEvent(CountersUiEvent.AddFlatButtonClicked) }
            super.bind(item)
        }

    }

}
