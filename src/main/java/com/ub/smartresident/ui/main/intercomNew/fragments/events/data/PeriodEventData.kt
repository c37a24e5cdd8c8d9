/*
 * Adapter item holding an optional selected time, a list of dates, an optional max time and a
 * count, all defaulted so an empty instance can be built; its id is constant, so changes surface
 * only through data-class equality.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.data

import com.ub.smartresident.R
import org.joda.time.LocalDateTime
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class PeriodEventData(
    val selectedTime: LocalDateTime? = null,
    val dates: List<LocalDateTime> = emptyList(),
    val maxTime: Long? = null,
    val count: Int = 0
) : IItemType {

    override fun itemId(): String = ITEM_ID

    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    override fun getItemType(): Int = TYPE

    companion object {

        const val ITEM_ID = "PeriodEventData"
        val TYPE = R.layout.item_video_event_period
    }
}
