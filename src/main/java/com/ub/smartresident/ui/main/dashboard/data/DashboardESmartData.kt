/*
 * Dashboard list item carrying a single enabled flag, with one fixed id; its content matches when
 * the flags are equal.
 */
package com.ub.smartresident.ui.main.dashboard.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

/**
 * Not a data class, so equals compares identity, while compareItem supplies the content check.
 */
class DashboardESmartData(val isEnable: Boolean) : IItemType {
    companion object {
        const val DASHBOARD_ESMART_ID = "DashboardEsmart"
    }

    override fun itemId(): String = DASHBOARD_ESMART_ID

    override fun compareItem(old: IItemType): Boolean =
            when (old) {
                is DashboardESmartData -> compareItems(old)
                else -> false
            }

    private fun compareItems(old: DashboardESmartData): Boolean = old is DashboardESmartData && this.isEnable == old.isEnable

    override fun getItemType(): Int = 12
}
