/*
 * A single list item with a fixed item id and a view type taken from the item_users_lock layout
 * resource.
 */
package com.ub.smartresident.ui.main.more.fragments.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

class UserLockData : IItemType {
    override fun getItemType(): Int = TYPE

    override fun itemId(): String = ITEM_ID

    /**
     * This is not a data class, so == falls back to identity, and two separately built instances
     * never compare equal.
     */
    override fun compareItem(old: IItemType): Boolean = this == old

    companion object {
        const val ITEM_ID = "UserLockData"
        val TYPE = R.layout.item_users_lock
    }
}
