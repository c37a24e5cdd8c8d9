/*
 * Describes a section header in the event list, whose text is a string resource id drawn with the
 * item_video_event_title layout.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.data

import androidx.annotation.StringRes
import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class TitleEvent(
    @StringRes val text: Int
) : IItemType {
    /**
     * The key joins the prefix with the resource integer, so headers using the same string
     * resource share one id.
     */
    override fun itemId() = "$ITEM_ID$text"

    override fun compareItem(old: IItemType): Boolean = this == old

    override fun getItemType(): Int = TYPE

    companion object {
        const val ITEM_ID = "TitleEvent"
        const val TYPE = R.layout.item_video_event_title
    }
}
