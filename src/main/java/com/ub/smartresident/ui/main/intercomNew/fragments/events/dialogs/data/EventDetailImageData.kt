/*
 * Describes the image row: a base URL and an image id, both optional.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.data

import com.ub.smartresident.R

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class EventDetailImageData(
    val imgUrl: String? = null, val imgId: String? = null
) : IItemType {

    companion object {
        const val ITEM_ID = "EventDetailImageData"
        const val TYPE = R.layout.item_event_detail_image
    }

    /**
     * Appending imgId gives rows with different images different ids; a null imgId appends the
     * text "null".
     */
    override fun itemId(): String = ITEM_ID + imgId
    override fun getItemType(): Int = TYPE

    override fun compareItem(old: IItemType): Boolean = this == old
}
