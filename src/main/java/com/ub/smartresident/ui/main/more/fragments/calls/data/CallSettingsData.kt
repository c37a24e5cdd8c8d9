/*
 * Holds one call settings row made of a title, a subtitle, the pref and prefValue strings and a
 * Boolean initial value, shown with the settings row layout.
 */
package com.ub.smartresident.ui.main.more.fragments.calls.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class CallSettingsData(
    val title: String,
    val subTitle: String,
    val pref: String,
    val prefValue: String,
    val initialValue: Boolean
) : IItemType {
    /**
     * A title of "A" gives the id "CallSettingsDataA", so two rows with the same title share an
     * id.
     */
    override fun itemId(): String {
        return "CallSettingsData" + title
    }

    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    override fun getItemType(): Int {
        return TYPE
    }

    companion object {
        const val TYPE = R.layout.item_calls_settings
    }
}
