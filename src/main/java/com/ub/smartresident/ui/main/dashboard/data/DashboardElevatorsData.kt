/*
 * Dashboard list item for elevators, built like the doors item but with type 10 and entries that
 * may carry a View.
 */
package com.ub.smartresident.ui.main.dashboard.data

import android.view.View
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class DashboardElevatorsData(
        var doorList: List<Door>,
        val isBlocked: Boolean
) : IItemType {
    companion object {
        const val DASHBOARD_ELEVATORS_ID = "DashboardElevatorsData"
    }

    override fun itemId(): String = DASHBOARD_ELEVATORS_ID

    override fun compareItem(old: IItemType): Boolean =
            when (old) {
                is DashboardElevatorsData -> compareItems(old)
                else -> false
            }

    /**
     * Compares names in order only, ignoring view, intercomId and the blocked flags; the size
     * check stops zip from matching a list against its prefix.
     */
    private fun compareItems(old: DashboardElevatorsData): Boolean {
        if (this.doorList.size != old.doorList.size) return false
        for (pair in this.doorList zip old.doorList)
            if (pair.first.name != pair.second.name) return false
        return true
    }

    override fun getItemType(): Int = 10

    /**
     * Data class equality includes view, which is compared by identity.
     */
    data class Door(
            val name: String,
            val intercomId: String?,
            val isBlocked: Boolean,
            val doorNumber: Int? = null,
            val view: View? = null
    )
}
