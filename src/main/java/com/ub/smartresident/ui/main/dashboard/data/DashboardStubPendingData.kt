/*
 * Dashboard list entry for the pending stub, with a fixed id and view type 1.
 */
package com.ub.smartresident.ui.main.dashboard.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class DashboardStubPendingData(
    val stub: Boolean = true
) : IItemType {

    override fun itemId() = DASHBOARD_STUB_PENDING_ID

    override fun compareItem(old: IItemType): Boolean {
        // Matches only another pending stub whose stub flag is equal.
        return (old is DashboardStubPendingData) && (stub == old.stub)
    }

    override fun getItemType() = 1

    companion object {
        const val DASHBOARD_STUB_PENDING_ID = "DashboardStubPendingData"
    }
}
