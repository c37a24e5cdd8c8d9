/*
 * Marks the call type settings row, which has one flag, a constant id and equality over that flag.
 */
package com.ub.smartresident.ui.main.more.fragments.calls.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class CallTypeSettingsData(val stub: Boolean = false) : IItemType {
    override fun itemId(): String {
        return "CallTypeSettingsData"
    }

    override fun getItemType(): Int {
        return TYPE
    }

    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    companion object {
        /**
         * The view type comes from an id resource rather than a layout, and it is a plain val, not
         * a const.
         */
        val TYPE = R.id.call_type_settings_type
    }
}
