/*
 * Builds the list adapter for the monthly statistics screen by registering one delegate per view
 * type. The shared error row goes under ErrorData.TYPE, the chart row under 28 and the per-month
 * reading row under 29. All three delegates get the same events delegate, so their UI events reach
 * one place.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.domain.CounterMonthlyStatisticsUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class CounterMonthlyStatisticsCommonAdapter(
    delegate: EventsDelegate<CounterMonthlyStatisticsUiEvent>
): BaseMutableAdapter() {
    init {
        delegateAdapters[ErrorData.TYPE] = ErrorDelegate(R.layout.item_error, delegate)
        // The numbers 28 and 29 are the view type keys that route rows to the chart and item
        // delegates. Each delegate casts its item to its own data class.
        delegateAdapters[28] = CounterMonthlyStatisticsChartDelegate(
            R.layout.item_counter_monthly_statistics_chart,
            delegate
        )
        delegateAdapters[29] = CounterMonthlyStatisticsItemDelegate(
            R.layout.item_counter_monthly_statistics_item,
            delegate
        )
    }
}
