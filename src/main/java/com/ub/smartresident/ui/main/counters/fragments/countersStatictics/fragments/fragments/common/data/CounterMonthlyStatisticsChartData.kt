/*
 * Describes the chart row of the monthly statistics list: rate readings, a meter type and month
 * labels. compareItem tells the list adapter whether an old row's content is unchanged by checking
 * readings by date and value, labels in order, and the type.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.data

import com.ub.smartresident.backend.models.answer.counters.MeterTypeEnum
import com.ub.smartresident.backend.models.answer.counters.RateDateValue
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class CounterMonthlyStatisticsChartData(
    val rateDataList: List<RateDateValue>,
    val type: MeterTypeEnum,
    val monthLabels: List<String>
): IItemType {
    companion object {
        const val COUNTER_MONTHLY_STATISTICS_CHART_ID = "CounterMonthlyStatisticsChartData"
    }
    override fun itemId(): String = COUNTER_MONTHLY_STATISTICS_CHART_ID

    override fun compareItem(old: IItemType): Boolean {
        return old is CounterMonthlyStatisticsChartData &&
                compareRateDataLists(old) &&
                compareMonthLabels(old) &&
                type == old.type
    }

    private fun compareRateDataLists(old: CounterMonthlyStatisticsChartData): Boolean {
        // The size check comes first because zip stops at the shorter list, so without it [a, b]
        // would match [a].
        if (rateDataList.size != old.rateDataList.size) return false
        return rateDataList.zip(old.rateDataList).all { (new, oldItem) ->
            new.date == oldItem.date && new.value == oldItem.value
        }
    }

    private fun compareMonthLabels(old: CounterMonthlyStatisticsChartData): Boolean {
        if (monthLabels.size != old.monthLabels.size) return false
        return monthLabels.zip(old.monthLabels).all { (new, oldItem) ->
            new == oldItem
        }
    }

    /**
     * Matches the key 28 that the mapper uses for this row.
     */
    override fun getItemType(): Int = 28
}
