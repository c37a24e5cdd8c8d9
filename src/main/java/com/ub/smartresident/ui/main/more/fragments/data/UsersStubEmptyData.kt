/*
 * A placeholder list item with a hard-coded view type of 12 and a fixed item id.
 */
package com.ub.smartresident.ui.main.more.fragments.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class UsersStubEmptyData(val stub: Boolean = true) : IItemType {

    override fun getItemType(): Int = 12

    override fun itemId(): String = USERS_STUB_EMPTY_ID

    override fun compareItem(old: IItemType): Boolean {
        // This is true only for another UsersStubEmptyData with the same stub flag, which matches
        // data-class equality because stub is the only field.
        return old is UsersStubEmptyData && stub == old.stub
    }

    companion object {
        const val USERS_STUB_EMPTY_ID = "UsersStubEmptyData"
    }


}
