/*
 * Holds the display data of one event row: name, description, colour, icon and time, plus
 * edit-mode and checked flags, as a BaseEvent.
 */
package com.ub.smartresident.ui.main.events.fragments.data

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class SimpleEventData(
        val id: String?,
        override val createdDate: String,
        val name: String,
        val description: String,
        @ColorInt val color: Int,
        @DrawableRes val icon: Int,
        val time: String,
        val isEditMode: Boolean = false,
        val isChecked: Boolean = false
) : BaseEvent {

    /**
     * A null id still concatenates, giving the prefix followed by "null", so rows without an id
     * share one key.
     */
    override fun itemId(): String = ITEM_ID + id

    /**
     * Data-class equality compares every constructor field, so toggling isChecked or isEditMode
     * makes the row count as changed.
     */
    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    override fun getItemType(): Int = TYPE

    companion object {
        const val ITEM_ID = "SimpleEventData"
        const val TYPE = R.layout.item_event_simple
    }

}
