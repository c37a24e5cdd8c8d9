/*
 * Holds an optional selected time and period text for one list row whose layout resource doubles
 * as its view type.
 */
package com.ub.smartresident.ui.main.events.fragments.data

import com.ub.smartresident.R
import org.joda.time.LocalDateTime
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class PeriodEventData(
        val selectedTime: LocalDateTime? = null,
        val periodText: String? = null
) : IItemType {

    /**
     * Every instance returns the same id, since the id uses no field of the data.
     */
    override fun itemId(): String = ITEM_ID

    override fun compareItem(old: IItemType): Boolean = this == old

    override fun getItemType(): Int = TYPE

    companion object {
        const val ITEM_ID = "EventPeriodEventData"
        const val TYPE = R.layout.item_event_period
    }

}
