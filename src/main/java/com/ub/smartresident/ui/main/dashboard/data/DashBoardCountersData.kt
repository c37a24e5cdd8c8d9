/*
 * Holds the counters-to-fill and unpaid-bills figures for one dashboard list item of type 16, with
 * a fixed id so the list treats every instance as the same item.
 */
package com.ub.smartresident.ui.main.dashboard.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class DashBoardCountersData(
    val countersToFill: Int,
    val unpaidBills: Int,
    val showCounters: Boolean,
    val newCounters: Boolean = false
) : IItemType {
    override fun itemId(): String = DASHBOARD_COUNTERS_AND_BILLS_ID

    /**
     * Content counts as equal only when all four fields match, which are the same fields that
     * data-class equality uses.
     */
    override fun compareItem(old: IItemType): Boolean {
        return old is DashBoardCountersData &&
                countersToFill == old.countersToFill &&
                unpaidBills == old.unpaidBills &&
                showCounters == old.showCounters &&
                newCounters == old.newCounters
    }

    companion object {
        const val DASHBOARD_COUNTERS_AND_BILLS_ID = "DashBoardCountersData"
    }

    override fun getItemType(): Int = 16
}
