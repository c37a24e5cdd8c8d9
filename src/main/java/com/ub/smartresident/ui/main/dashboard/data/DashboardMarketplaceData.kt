/*
 * Dashboard marketplace entry carrying a basket total; it matches an older entry only when that
 * entry is also marketplace data with the same total, so a change from 2 to 3 reports different
 * content.
 */
package com.ub.smartresident.ui.main.dashboard.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class DashboardMarketplaceData(
    val basketTotalAmount: Int
) : IItemType {

    override fun getItemType(): Int = 19

    override fun itemId(): String {
        return DASHBOARD_MARKETPLACE_ID
    }

    override fun compareItem(old: IItemType): Boolean {
        return old is DashboardMarketplaceData &&
                basketTotalAmount == old.basketTotalAmount
    }

    companion object {
        const val DASHBOARD_MARKETPLACE_ID = "DashboardMarketPlaceData"
    }
}
