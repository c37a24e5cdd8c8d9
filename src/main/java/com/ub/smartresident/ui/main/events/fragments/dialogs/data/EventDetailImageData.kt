/*
 * Describes the image row of the event detail list; both the URL and the image id are optional and
 * default to null.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs.data

import androidx.annotation.LayoutRes

import com.ub.smartresident.R

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class EventDetailImageData(
    val imgUrl: String? = null,
    val imgId: String? = null
) : IItemType {


    /**
     * With a null imgId, string concatenation yields "EventDetailImageDatanull", so two image rows
     * without ids share one item id.
     */
    override fun itemId() = ITEM_ID + imgId

    override fun compareItem(old: IItemType) = this == old

    override fun getItemType() = TYPE

    companion object {
        const val ITEM_ID = "EventDetailImageData"
        @LayoutRes
        const val TYPE: Int = R.layout.item_event_detail_image
    }
}
