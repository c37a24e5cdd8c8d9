/*
 * Supplies the placeholder row of the counters statistics list. The delegate inflates the layout
 * it is given, and the holder binds no data, so the row appears exactly as the layout defines it.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.adapter

import android.view.View
import android.view.ViewGroup

import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.data.CountersStatisticsStubData
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.domain.CountersStatisticsUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class CountersStatisticsStubDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<CountersStatisticsUiEvent>
) : IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = CountersStatisticsStubHolder(parent.inflate(layout))

    private inner class CountersStatisticsStubHolder(view: View): BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                // The cast only checks the item's type and throws a ClassCastException for
                // anything other than CountersStatisticsStubData; its result is not read.
                val data = item as CountersStatisticsStubData
            }

            super.bind(item)
        }
    }
}
