/*
 * Header item of the phone list, identified by its title resource and drawn with the header
 * layout.
 */
package com.ub.smartresident.ui.main.root.phoneNew.data

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

class PhoneHeaderData(
    @StringRes val titleRes: Int
) : IItemType {

    companion object {

        @LayoutRes
        const val TYPE = R.layout.item_phone_header

        const val ITEM_ID = "PhoneHeaderData"
    }

    override fun itemId(): String = "$ITEM_ID$titleRes"

    /**
     * This is not a data class, so == compares references, and a fresh header with the same
     * titleRes counts as changed.
     */
    override fun compareItem(old: IItemType): Boolean = this == old

    override fun getItemType(): Int = TYPE
}
