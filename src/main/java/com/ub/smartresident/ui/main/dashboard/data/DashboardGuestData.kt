/*
 * Dashboard guest entry with a fixed id and type 7; compareItem uses data-class equality, so it
 * matches only another DashboardGuestData with the same stub.
 */
package com.ub.smartresident.ui.main.dashboard.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class DashboardGuestData(
    val stub: Boolean = false
): IItemType {

    override fun itemId(): String {
        return DASHBOARD_GUEST_REQUEST_ID
    }

    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    override fun getItemType(): Int = 7

    companion object {
        const val DASHBOARD_GUEST_REQUEST_ID = "DashboardGuestData"
    }

}
