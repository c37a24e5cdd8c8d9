/*
 * Holds the data for a simpler list row with an optional icon, a title, a separator flag and a
 * MoreUiEvent, exposed to the adapter through IItemType.
 */
package com.ub.smartresident.ui.main.moreNew.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.moreNew.domain.MoreUiEvent
import ru.telvolin.lib.base.presentation.adapters.IItemType

/**
 * Unlike MoreButtonData, faviconRes may be null here.
 */
data class MoreSimpleButtonData(@DrawableRes val faviconRes : Int?,
                                @StringRes val titleRes : Int,
                                val shouldShowSeparator : Boolean,
                                val onClickEvent : MoreUiEvent
) : IItemType {

    companion object {
        const val ITEM_ID = "MoreSimpleButtonData"
        @JvmField
        val TYPE = R.layout.item_more_simple_button
    }

    /**
     * The id is ITEM_ID followed by the title resource, so it stays the same when only the icon or
     * separator changes.
     */
    override fun itemId(): String = "$ITEM_ID$titleRes"

    override fun compareItem(old: IItemType): Boolean {
        // Data-class equality covers every constructor property.
        return this == old
    }

    override fun getItemType(): Int {
        return TYPE
    }
}
