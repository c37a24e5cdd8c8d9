/*
 * Shows one monthly reading as a list row with a date text and a value text, both taken from the
 * item's rateData. The delegate inflates the given layout into a holder. bind casts the item,
 * formats the date with getMonthAndYearDate and capitalizes it using getLocaleRu(). It then writes
 * the value with toString and finally calls super.bind.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.domain.CounterMonthlyStatisticsUiEvent
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.data.CounterMonthlyStatisticsItemData
import com.ub.smartresident.utils.getMonthAndYearDate
import com.ub.smartresident.utils.getLocaleRu

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class CounterMonthlyStatisticsItemDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<CounterMonthlyStatisticsUiEvent>
): IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return CounterMonthlyStatisticsItemHolder(parent.inflate(layout))
    }

    private inner class CounterMonthlyStatisticsItemHolder(view: View): BaseHolder(view) {
        override fun bind(item: IItemType) {
            // The cast throws ClassCastException if another item type is bound here. The adapter
            // registers this delegate under view type 29.
            item as CounterMonthlyStatisticsItemData
            // Each text view is filled only if the layout contains it. A missing id skips that
            // field without failing.
            itemView.findViewById<TextView>(R.id.tv_item_counter_monthly_statistics_item_date)?.apply {
                // capitalize upper-cases only the first character, using the Russian locale's case
                // rules.
                text = getMonthAndYearDate(item.rateData.date).capitalize(getLocaleRu())
            }
            itemView.findViewById<TextView>(R.id.tv_item_counter_monthly_statistics_item_value)?.apply {
                // The value is shown exactly as toString prints it, with no rounding, units or
                // locale-specific formatting.
                text = item.rateData.value.toString()
            }
            super.bind(item)
        }
    }
}
