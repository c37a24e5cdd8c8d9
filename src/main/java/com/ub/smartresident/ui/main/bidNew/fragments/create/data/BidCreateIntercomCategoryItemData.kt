/*
 * List item for an intercom category row whose id and title default to the same string; its item
 * type is a bare number rather than a layout resource.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class BidCreateIntercomCategoryItemData(
    val id: String = "Неисправность домофона",
    val title: String = "Неисправность домофона",
) :  IItemType {
    companion object {
        const val ITEM_ID = "BidCreateIntercomCategoryItemData"
        const val TYPE = 400
    }

    /**
     * With the defaults, every instance returns the same id.
     */
    override fun itemId() = "$ITEM_ID$id"

    override fun compareItem(old: IItemType) = (this == old)

    override fun getItemType() = TYPE

}
