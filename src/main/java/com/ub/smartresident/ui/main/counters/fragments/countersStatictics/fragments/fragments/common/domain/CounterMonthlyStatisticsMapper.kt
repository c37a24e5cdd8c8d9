/*
 * Builds the ordered row list: one chart row, then one row per reading. The chart gets the
 * readings reversed plus twelve month labels, while the item rows keep the input order. A
 * LinkedHashMap collects the rows, so insertion order becomes list order.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.domain

import com.ub.smartresident.backend.models.answer.counters.MeterTypeEnum
import com.ub.smartresident.backend.models.answer.counters.RateDateValue
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.data.CounterMonthlyStatisticsChartData
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.data.CounterMonthlyStatisticsItemData
import com.ub.smartresident.utils.getMonth
import com.ub.smartresident.utils.getLocaleRu
import com.ub.smartresident.utils.roundToDecimals
import java.util.Calendar
import java.util.Date
import ru.telvolin.lib.base.presentation.adapters.IItemType

class CounterMonthlyStatisticsMapper {

    /**
     * Shared between calls; map clears it first, so each result holds only the current call's
     * rows.
     */
    private var items = LinkedHashMap<Int, IItemType>()

    fun map(
        rateDataList: List<RateDateValue>,
        meterType: MeterTypeEnum
    ): List<IItemType> {
        items.clear()

        val reversedRateDataList = rateDataList.reversed()

        // The last element of the reversed list is the first input reading. If the list is empty,
        // months becomes an empty list, but the chart row is still added.
        val randomYearOrderedRateDataDate = reversedRateDataList.lastOrNull()
        val months = randomYearOrderedRateDataDate?.let { rateDataDate ->

            val calendar = Calendar.getInstance()
            calendar.time = Date(rateDataDate.date)
            // Example: a reading in March 2024 becomes March 2023, then April 2023 after the next
            // line, so the twelve labels run April through March.
            calendar.add(Calendar.YEAR, -1)  // Move back one year
            calendar.add(Calendar.MONTH, 1)

            mutableListOf<String>().also { list ->
                repeat(12) {
                    val dateString =
                        getMonth(calendar.time).capitalize(getLocaleRu()).replace(".", "")
                    calendar.add(Calendar.MONTH, 1)  // Move forward one month

                    list.add(dateString)
                }
            }
        } ?: listOf()

        // Inserted first, so the chart is the first row. Item keys start at 29, so they never
        // overwrite it.
        items[28] = CounterMonthlyStatisticsChartData(
            rateDataList = reversedRateDataList.map { rateData ->
                rateData.copy(
                    value = rateData.value.roundToDecimals(2)
                )
            },
            type = meterType,
            monthLabels = months
        )

        rateDataList.forEachIndexed { index, rateData ->
            items[29 + index] = CounterMonthlyStatisticsItemData(
                rateData = rateData.copy(
                    value = rateData.value.roundToDecimals(2)
                )
            )
        }

        return items.values.toList()
    }
}
