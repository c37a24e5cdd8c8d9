/*
 * Wraps one MeterItem as a row of the counters statistics list. Every instance reports the same id
 * and view type.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.data

import com.ub.smartresident.backend.models.answer.counters.MeterItem

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class CountersStatisticsItemData(val meterItem: MeterItem) : IItemType {
    companion object {
        const val COUNTERS_STATISTICS_ITEM_ID = "CountersMetersItemData"
    }

    /**
     * Two rows match only when the other item is also this type and both meters are equal by ==.
     */
    override fun compareItem(old: IItemType): Boolean {
        return if (old is CountersStatisticsItemData) {
            meterItem == old.meterItem
        } else false
    }

    override fun itemId(): String {
        return COUNTERS_STATISTICS_ITEM_ID
    }

    override fun getItemType(): Int = 26
}
