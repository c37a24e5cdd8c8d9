/*
 * Supplies the placeholder row of the counters meters list: onCreateViewHolder inflates the given
 * layout, and the holder's bind casts the item to CountersMetersStubData before passing it on to
 * BaseHolder, filling no views of its own.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.adapter

import android.view.View
import android.view.ViewGroup
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.data.CountersMetersStubData
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain.CountersMetersUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class CountersMetersStubDelegate(private val layout: Int, private val delegate: EventsDelegate<CountersMetersUiEvent>) :
    IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        CountersMetersStubHolder(parent.inflate(layout))

    private inner class CountersMetersStubHolder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                // The cast throws ClassCastException if any other item type is routed to this
                // delegate, so it must only be registered for CountersMetersStubData.
                val stubData = (item as CountersMetersStubData)

                super.bind(item)
            }
        }
    }

}
