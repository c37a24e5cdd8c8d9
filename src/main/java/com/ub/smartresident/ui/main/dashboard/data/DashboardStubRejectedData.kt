/*
 * Dashboard list entry for the rejected stub, with view type 2, carrying whether calling is
 * enabled.
 */
package com.ub.smartresident.ui.main.dashboard.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class DashboardStubRejectedData(
    val isCallEnabled : Boolean
) : IItemType {

    override fun itemId() = DASHBOARD_STUB_REJECTED_ID

    override fun compareItem(old: IItemType): Boolean {
        // Two rejected stubs match only when their isCallEnabled values agree.
        return (old is DashboardStubRejectedData) && (isCallEnabled == old.isCallEnabled)
    }

    override fun getItemType() = 2

    companion object {
        const val DASHBOARD_STUB_REJECTED_ID = "DashboardStubRejectedData"
    }
}
