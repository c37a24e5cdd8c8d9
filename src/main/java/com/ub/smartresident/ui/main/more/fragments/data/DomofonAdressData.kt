/*
 * List item for the address menu, holding the list of available addresses and the one currently
 * selected.
 */
package com.ub.smartresident.ui.main.more.fragments.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

class DomofonAdressData(val address: List<String>, val addressSelected: String): IItemType  {
    /**
     * The id comes only from the address list, so changing the selected address keeps the same id.
     */
    override fun itemId(): String  = address.toString()

    override fun compareItem(old: IItemType): Boolean = this == old

    override fun getItemType(): Int = TYPE

    companion object {
        const val TYPE = R.layout.item_user_address_menu
    }
}
