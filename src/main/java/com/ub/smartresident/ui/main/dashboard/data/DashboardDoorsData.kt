/*
 * Dashboard list item holding doors and a blocked flag, with one fixed id for all instances.
 */
package com.ub.smartresident.ui.main.dashboard.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class DashboardDoorsData(
        var doorList: List<Door>,
        val isBlocked: Boolean
) : IItemType {
    companion object {
        const val DASHBOARD_DOORS_ID = "DashboardDoorsData"
    }

    override fun itemId(): String = DASHBOARD_DOORS_ID

    override fun compareItem(old: IItemType): Boolean =
            when (old) {
                is DashboardDoorsData -> compareItems(old)
                else -> false
            }

    /**
     * Compares door names in order only, so changes to intercomId, isBlocked, doorNumber or the
     * outer flag count as unchanged.
     */
    private fun compareItems(old: DashboardDoorsData): Boolean {
        // zip stops at the shorter list, so without this check [a, b] would match [a].
        if (this.doorList.size != old.doorList.size) return false
        for (pair in this.doorList zip old.doorList)
            if (pair.first.name != pair.second.name) return false
        return true
    }

    override fun getItemType(): Int = 9

    data class Door(
            val name: String,
            val intercomId: String,
            val isBlocked: Boolean,
            val doorNumber: Int? = null
    )
}
