/*
 * Spacer entry for the dashboard with type 6 and a fixed id; as a plain class it matches an older
 * entry only by type check and equal stub.
 */
package com.ub.smartresident.ui.main.dashboard.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

class DashboardSpace(
    val stub: Boolean = true
) : IItemType {

    override fun getItemType(): Int = 6

    override fun itemId(): String {
        return DASHBOARD_SPACE_ID
    }

    override fun compareItem(old: IItemType): Boolean {
        return old is DashboardSpace && stub == old.stub
    }

    companion object {
        const val DASHBOARD_SPACE_ID = "DashboardSpace"
    }
}
