/*
 * One month's first and last meter readings as a list item, identified by its month string.
 */
package com.ub.smartresident.ui.main.counters.fragments.NewCounters

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class NewCountersMonthData(
    val month: String,
    val firstValue: Double,
    val lastValue: Double
) : IItemType {
    companion object {
        const val TYPE = 111111111
    }

    override fun itemId(): String {
        return month
    }

    override fun compareItem(old: IItemType): Boolean {
        // Always false: no item is treated as matching an older one.
        return false
    }

    override fun getItemType(): Int {
        return TYPE
    }
}
