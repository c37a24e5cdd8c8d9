/*
 * Builds the statistics rows: one row per meter, or a single demo empty row.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.domain

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.counters.MeterItem
import com.ub.smartresident.ui.chains.billNew.fragments.billList.data.InvoiceEmptyData
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.data.CountersStatisticsItemData

import ru.telvolin.lib.base.presentation.adapters.IItemType

class CountersStatisticsMapper {
    /**
     * Cleared at the start of each map call, so one result never carries rows from an earlier
     * call.
     */
    private var items = linkedMapOf<Int, IItemType>()

    fun map(meters: List<MeterItem>): List<IItemType> {
        items.clear()
        var y = 0
        for (x in meters) {
            // Keys are 26 plus the index, so they stay unique and keep input order. For example,
            // three meters give keys 26, 27 and 28, and equal meters are not merged.
            items[y + 26] = CountersStatisticsItemData(x)
            y++
        }

        return items.values.toList()
    }

    fun emptyDataDemo(): List<IItemType> {
        return listOf(
            InvoiceEmptyData(
                R.string.invoice_no_items_demo,
                R.string.invoice_no_items_message_demo,
                true,
                R.drawable.ic_counter_grey
            )
        )
    }
}
