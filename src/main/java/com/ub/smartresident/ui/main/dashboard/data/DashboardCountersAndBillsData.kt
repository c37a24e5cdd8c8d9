/*
 * Dashboard list item holding the number of counters to fill, the number of unpaid bills and
 * whether counters are shown, with one fixed id for every instance.
 */
package com.ub.smartresident.ui.main.dashboard.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class DashboardCountersAndBillsData(
        val countersToFill: Int,
        val unpaidBills: Int,
        val showCounters: Boolean) : IItemType {
    companion object {
        const val DASHBOARD_COUNTERS_AND_BILLS_ID = "DashboardCountersAndBillsData"
    }

    override fun itemId(): String = DASHBOARD_COUNTERS_AND_BILLS_ID

    /**
     * Reports the same content only when all three fields match.
     */
    override fun compareItem(old: IItemType): Boolean = old is DashboardCountersAndBillsData
            && countersToFill == old.countersToFill
            && unpaidBills == old.unpaidBills
            && showCounters == old.showCounters

    override fun getItemType(): Int = 15

}
