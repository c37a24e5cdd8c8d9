/*
 * Partner services dashboard entry with a fixed id and type 13; compareItem treats an older entry
 * as unchanged only when it is the same class with the same stub value.
 */
package com.ub.smartresident.ui.main.dashboard.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class DashboardPartnerServicesData(
    val stub: Boolean = true
) : IItemType {

    override fun getItemType(): Int = 13

    override fun itemId(): String {
        return DASHBOARD_PARTNER_SERVICES_ID
    }

    override fun compareItem(old: IItemType): Boolean {
        return old is DashboardPartnerServicesData && stub == old.stub
    }

    companion object {
        const val DASHBOARD_PARTNER_SERVICES_ID = "DashboardPartnerServicesData"
    }

}
