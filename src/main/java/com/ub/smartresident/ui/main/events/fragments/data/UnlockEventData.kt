/*
 * Holds one unlock event row: title, subtitle and time, an optional image by URL or id with
 * emptyImg as a fallback, and the related IncomingCallEventData, as a BaseEvent that can be
 * deleted by default.
 */
package com.ub.smartresident.ui.main.events.fragments.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class UnlockEventData(
        val id: String?,
        override val createdDate: String,
        override val canDelete: Boolean = true,
        val title: String,
        val subTitle: String,
        val time: String,
        val imgUrl: String? = null,
        val imgId: String? = null,
        val emptyImg: Int,
        val incomingCallEventData: IncomingCallEventData,
        val isEditMode: Boolean = false,
        val isChecked: Boolean = false
) : BaseEvent {

    override fun itemId(): String = ITEM_ID + id

    /**
     * Data-class equality also compares the nested IncomingCallEventData, so a change there marks
     * the row changed.
     */
    override fun compareItem(old: IItemType): Boolean = this == old

    override fun getItemType(): Int = TYPE

    companion object {
        const val ITEM_ID = "UnlockEventData"
        const val TYPE = R.layout.item_event_unlock
    }

}
