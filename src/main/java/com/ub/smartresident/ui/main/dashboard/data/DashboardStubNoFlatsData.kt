/*
 * Dashboard list entry for the no-flats stub, with a fixed id and view type 0.
 */
package com.ub.smartresident.ui.main.dashboard.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class DashboardStubNoFlatsData(
    val stub: Boolean = true
) : IItemType {

    override fun itemId() = DASHBOARD_STUB_NO_FLATS_ID

    override fun compareItem(old: IItemType): Boolean {
        // Matches only another no-flats stub that has the same stub flag.
        return (old is DashboardStubNoFlatsData) && (stub == old.stub)
    }

    override fun getItemType() = 0

    companion object {
        const val DASHBOARD_STUB_NO_FLATS_ID = "DashboardStubNoFlatsData"
    }
}
