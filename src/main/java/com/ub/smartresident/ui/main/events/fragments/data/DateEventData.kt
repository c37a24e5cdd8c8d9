/*
 * Date header item for the event list; its layout id doubles as the view type.
 */
package com.ub.smartresident.ui.main.events.fragments.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class DateEventData(
    val createdDate: String
) : IItemType {

    /**
     * Prefixing the date keeps this id distinct from other item kinds with equal text.
     */
    override fun itemId(): String = ITEM_ID + createdDate

    override fun compareItem(old: IItemType): Boolean = this == old

    override fun getItemType(): Int = TYPE

    companion object {
        const val ITEM_ID = "DateEventData"
        const val TYPE = R.layout.item_event_date
    }
}
