/*
 * List item that holds one address string and is bound to the address row layout.
 */
package com.ub.smartresident.ui.main.more.fragments.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class AddressData(val address: String): IItemType {

    /**
     * The address itself is the id, so two rows with the same address count as the same item.
     */
    override fun itemId(): String  = address

    override fun compareItem(old: IItemType): Boolean = this == old

    override fun getItemType(): Int = TYPE

    companion object {
        const val TYPE = R.layout.item_users_address
    }
}
