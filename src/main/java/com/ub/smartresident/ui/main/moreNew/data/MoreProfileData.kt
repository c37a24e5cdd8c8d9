/*
 * Holds the data for the profile row: an image Uri, an optional phone and name, and a MoreUiEvent,
 * all exposed to the adapter through IItemType.
 */
package com.ub.smartresident.ui.main.moreNew.data

import android.net.Uri
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.moreNew.domain.MoreUiEvent
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class MoreProfileData(val image: Uri,
                           val phone: String?,
                           val fullName: String?,
                           val onClickEvent: MoreUiEvent
) : IItemType {

    companion object {
        const val ITEM_ID = "MoreProfileData"
        @JvmField
        val TYPE = R.layout.item_more_profile
    }

    /**
     * The id depends only on phone; a null phone gives the string "MoreProfileDatanull" because
     * string templates print null as text.
     */
    override fun itemId(): String = "$ITEM_ID$phone"

    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    override fun getItemType(): Int {
        return TYPE
    }
}
