/*
 * Represents an address header row of the calls list, and uses the address itself as its id.
 */
package com.ub.smartresident.ui.main.more.fragments.calls.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class CallTitle(
    val address: String
) : IItemType {

    override fun itemId(): String {
        return address
    }

    /**
     * Data class equality compares only the address, and it is false when old is not a CallTitle.
     */
    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    override fun getItemType(): Int {
        return TYPE
    }

    companion object {

        const val TYPE = R.layout.item_users_address
    }
}
