/*
 * Holds the data for one list row with a leading icon, a title, a trailing icon, a bottom-margin
 * flag and a MoreUiEvent, and gives it to the adapter through IItemType.
 */
package com.ub.smartresident.ui.main.moreNew.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.moreNew.domain.MoreUiEvent
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class MoreButtonData(@DrawableRes val faviconRes : Int,
                          @StringRes val titleRes : Int,
                          @DrawableRes val navIconRes : Int,
                          val showBottomMargin : Boolean,
                          val onClickEvent : MoreUiEvent
) : IItemType {

    companion object {
        const val ITEM_ID = "MoreButtonData"
        @JvmField
        val TYPE = R.layout.item_more_button
    }

    /**
     * The id is ITEM_ID followed by the numeric title resource, so two buttons with the same title
     * get the same id.
     */
    override fun itemId(): String = "$ITEM_ID$titleRes"

    override fun compareItem(old: IItemType): Boolean {
        // Data-class equality compares all five constructor properties, including onClickEvent
        // through its own equals.
        return this == old
    }

    override fun getItemType(): Int {
        return TYPE
    }

}
