/*
 * Carries the text of the dialog's title row.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.data

import com.ub.smartresident.R

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class EventDetailTitleData(
    val title: String
): IItemType {

    companion object {
        const val ITEM_ID = "EventDetailTitleData"
        const val TYPE = R.layout.item_event_detail_title
    }

    /**
     * Because the title is part of the id, a changed title yields a different id, and two titles
     * with equal text share one.
     */
    override fun itemId(): String = ITEM_ID + title
    override fun getItemType(): Int = TYPE

    override fun compareItem(old: IItemType): Boolean = this == old
}
