/*
 * List item for one phone row; its layout id also serves as the view type that selects
 * PhoneDelegate.
 */
package com.ub.smartresident.ui.main.root.phoneNew.data

import androidx.annotation.LayoutRes
import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class PhoneData(
    val title: String?,
    val phone: String?,
    var showUnderline: Boolean
) : IItemType {

    companion object {

        @LayoutRes
        const val TYPE = R.layout.item_phone

        const val ITEM_ID = "PhoneData"
    }

    override fun itemId(): String = "$ITEM_ID$phone"

    /**
     * Data-class equality compares title, phone and showUnderline, so a changed divider counts as
     * changed content.
     */
    override fun compareItem(old: IItemType): Boolean = this == old

    override fun getItemType(): Int = TYPE
}
