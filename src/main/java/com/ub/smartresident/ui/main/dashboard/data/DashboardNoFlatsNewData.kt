/*
 * Dashboard entry with type -1; not a data class, so compareItem checks the class and stub
 * explicitly instead of relying on generated equality.
 */
package com.ub.smartresident.ui.main.dashboard.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

class DashboardNoFlatsNewData(
    val stub: Boolean = true
) : IItemType {
    override fun itemId(): String {
        return DASHBOARD_STUB_NO_FLATS_NEW_ID
    }

    override fun compareItem(old: IItemType): Boolean {
        return old is DashboardNoFlatsNewData && stub == old.stub
    }

    override fun getItemType(): Int = -1

    companion object {
        const val DASHBOARD_STUB_NO_FLATS_NEW_ID = "DashboardNoFlatsNewData"
    }
}
