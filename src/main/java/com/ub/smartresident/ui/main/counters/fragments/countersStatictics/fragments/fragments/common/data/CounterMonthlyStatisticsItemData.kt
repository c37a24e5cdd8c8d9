/*
 * Holds one monthly reading as a list row. Every instance shares one itemId, and compareItem
 * treats rows as unchanged when RateDateValue's equals reports the readings equal.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.data

import com.ub.smartresident.backend.models.answer.counters.RateDateValue
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class CounterMonthlyStatisticsItemData(
    val rateData: RateDateValue
): IItemType {
    companion object {
        const val COUNTER_MONTHLY_STATISTICS_ITEM_ID = "CounterMonthlyStatisticsItemData"
    }
    override fun itemId(): String = COUNTER_MONTHLY_STATISTICS_ITEM_ID

    override fun compareItem(old: IItemType): Boolean {
        return old is CounterMonthlyStatisticsItemData &&
                rateData == old.rateData
    }

    override fun getItemType(): Int = 29
}
