/*
 * A placeholder item with a fixed id whose only content is the stub flag, which defaults to true.
 */
package com.ub.smartresident.ui.main.mainSettings.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

/**
 * Not a data class, so compareItem compares stub directly rather than relying on equals.
 */
class MainSettingsEmptyData(
    val stub: Boolean = true
) : IItemType {

    override fun itemId(): String {
        return MAIN_SETTINGS_CAMERA
    }

    override fun compareItem(old: IItemType): Boolean {
        return if (old is MainSettingsEmptyData) {
            stub == old.stub
        } else {
            false
        }
    }

    override fun getItemType(): Int {
        return TYPE
    }

    companion object {

        const val MAIN_SETTINGS_CAMERA = "MainSettingsEmptyData"

        val TYPE = R.layout.item_settings_empty
    }
}
