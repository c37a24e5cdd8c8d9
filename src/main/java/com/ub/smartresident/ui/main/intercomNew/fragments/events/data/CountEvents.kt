/*
 * Adapter item pairing an Int title with a count; every instance shares the same item id, so
 * updates show up only through data-class equality in compareItem.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

data class CountEvents(
    val title: Int,
    val count: Int
) : IItemType {

    override fun itemId(): String = ITEM_ID

    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    override fun getItemType(): Int = TYPE

    companion object {

        const val ITEM_ID = "CountEvents"
        const val TYPE = 998
    }
}
