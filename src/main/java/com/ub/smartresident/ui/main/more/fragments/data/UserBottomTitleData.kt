/*
 * List item for the bottom title row of the users list, carrying only a flag.
 */
package com.ub.smartresident.ui.main.more.fragments.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class UserBottomTitleData(val stub: Boolean = true): IItemType {

    override fun itemId(): String  = USERS_STUB_EMPTY_ID

    /**
     * A match needs the other item to be this type with the same stub flag, while the id stays the
     * same for every instance.
     */
    override fun compareItem(old: IItemType): Boolean = (old is UserBottomTitleData) && (this.stub == old.stub)

    override fun getItemType(): Int = TYPE

    companion object {
        const val TYPE = R.layout.item_childs_bottom_title
        const val USERS_STUB_EMPTY_ID = "UserBottomTitleData"
    }
}
