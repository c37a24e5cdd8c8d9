/*
 * Placeholder item for an empty event list, identified by its integer text value.
 */
package com.ub.smartresident.ui.main.events.fragments.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class EmptyEventData(
    val text: Int
) : IItemType {

    /**
     * Two placeholders with the same text share one id, so they count as the same item.
     */
    override fun itemId(): String = ITEM_ID + text

    override fun compareItem(old: IItemType): Boolean = this == old

    override fun getItemType(): Int = TYPE

    companion object {
        const val ITEM_ID = "EmptyEventData"
        const val TYPE = R.layout.item_events_empty_list
    }
}
