/*
 * Marks a stateless access-request dashboard item of type 14 with a fixed id.
 */
package com.ub.smartresident.ui.main.dashboard.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

class DashboardAccessRequestData : IItemType {
    override fun itemId(): String = DASHBOARD_ACCESS_REQUEST_ID

    /**
     * This is reference equality because the class is not a data class, so separate instances
     * never match.
     */
    override fun compareItem(old: IItemType): Boolean = this == old

    companion object {
        const val DASHBOARD_ACCESS_REQUEST_ID = "DashboardAccessRequestData"
    }

    override fun getItemType(): Int = 14
}
