/*
 * List item that holds an optional selected time and a list of dates. It is identified by a fixed
 * id and a numeric view type.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.data

import org.joda.time.LocalDateTime
import ru.telvolin.lib.base.presentation.adapters.IItemType

class PeriodEventTimeData(
    val selectedTime: LocalDateTime? = null, val dates: List<LocalDateTime> = emptyList()
) :
    IItemType {
    companion object {
        const val ITEM_ID = "PeriodEventTimeData"
        const val TYPE = 99998
    }

    /**
     * This is not a data class, so == checks identity. A new instance with the same time and dates
     * counts as changed.
     */
    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }


    override fun itemId(): String {
        return ITEM_ID
    }

    override fun getItemType(): Int {
        return TYPE
    }
}
