/*
 * Placeholder row used when the meter list is empty or missing. Its own id and view type 25 set it
 * apart from meter rows.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class CountersStatisticsStubData(val stub: Boolean = true) : IItemType {
    companion object {
        const val COUNTERS_STATISTICS_STUB_ID = "CountersMetersStubData"
    }

    override fun compareItem(old: IItemType): Boolean {
        return old is CountersStatisticsStubData && stub == old.stub
    }

    override fun itemId(): String {
        return COUNTERS_STATISTICS_STUB_ID
    }

    override fun getItemType(): Int = 25
}
