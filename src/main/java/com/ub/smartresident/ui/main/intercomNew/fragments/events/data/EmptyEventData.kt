/*
 * Adapter item bound to the empty-list layout, holding one Int; that Int is appended to the id
 * prefix, so text 5 gives the id "EmptyEventData5".
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class EmptyEventData(
    val text: Int
) : IItemType {

    override fun itemId(): String = ITEM_ID + text

    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    override fun getItemType(): Int {
        return TYPE
    }

    companion object {

        const val ITEM_ID = "EmptyEventData"
        val TYPE = R.layout.item_events_empty_list
    }
}
