/*
 * Dashboard master-call entry with a fixed id and type 3, counted as unchanged only when the older
 * entry is the same class with the same stub flag.
 */
package com.ub.smartresident.ui.main.dashboard.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class DashboardMasterCallData(
    val stub: Boolean = true
) : IItemType {
    override fun itemId(): String {
        return DASHBOARD_MASTER_CALL_ID
    }

    override fun compareItem(old: IItemType): Boolean {
        return old is DashboardMasterCallData && stub == old.stub
    }

    override fun getItemType(): Int = 3

    companion object {
        const val DASHBOARD_MASTER_CALL_ID = "DashboardMasterCallData"
    }
}
