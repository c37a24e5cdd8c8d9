/*
 * Empty-archive list item that holds a nullable blockPay flag. It has a fixed id and uses a layout
 * resource as its view type.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

class EmptyVideoData(val blockPay: Boolean?) : IItemType {
    companion object {
        const val ITEM_ID = "EmptyVideoData"
        const val TYPE = R.layout.item_empty_video_archive
    }

    override fun itemId(): String {
        return ITEM_ID
    }

    /**
     * This is a plain class, so == checks identity: two instances with equal blockPay still
     * compare as different.
     */
    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    override fun getItemType(): Int = TYPE

}
