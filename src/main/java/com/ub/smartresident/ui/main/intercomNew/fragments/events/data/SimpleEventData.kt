/*
 * Holds one plain event row of an event list (title, subtitle with its colour, icon and time) and
 * reports the item_event_simple layout as its adapter view type.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.data

import androidx.annotation.DrawableRes
import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class SimpleEventData(
    val id: String?,
    override val createdDate: String,
    val title: String,
    val subTitle: String,
    val colorSubTitle: Int,
    @DrawableRes val icon: Int,
    val time: String,
) : BaseEvent {

    /**
     * The key is ITEM_ID followed by the id, so a null id yields the same key for every such row.
     */
    override fun itemId() = "$ITEM_ID$id"

    /**
     * Data class equality compares every constructor property, so any changed field counts as a
     * changed item.
     */
    override fun compareItem(old: IItemType) = this == old

    override fun getItemType() = TYPE

    companion object {
        const val ITEM_ID = "SimpleEventData"
        const val TYPE = R.layout.item_event_simple
    }
}
