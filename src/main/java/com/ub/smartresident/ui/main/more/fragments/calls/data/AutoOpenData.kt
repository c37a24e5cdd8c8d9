/*
 * Describes the auto-open row of the calls list, which carries only a status text with a default
 * value.
 */
package com.ub.smartresident.ui.main.more.fragments.calls.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class AutoOpenData(
    val statusText: String = "выкл",
) : IItemType {

    /**
     * The id is constant, so every instance shares one id whatever its status text.
     */
    override fun itemId(): String {
        return "AutoOpenData"
    }

    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    override fun getItemType(): Int {
        return TYPE
    }

    companion object {
        const val TYPE = R.layout.item_auto_open
    }
}
