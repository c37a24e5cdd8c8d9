/*
 * Groups intercom items into one list row with a fixed id. The adapter sees a single item whose
 * content differs if any element differs. The comparison checks the sizes first, then walks both
 * lists pairwise in order.
 */
package com.ub.smartresident.ui.main.mainSettings.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class MainSettingsIntercomsData(
    val cameraList: List<MainSettingsIntercomData>,
) : IItemType {
    override fun getItemType() = TYPE

    override fun itemId(): String {
        // Every instance shares this id, so the adapter matches any old group row to any new one.
        return MAIN_SETTINGS_CAMERA
    }

    override fun compareItem(old: IItemType): Boolean {
        return if (old is MainSettingsIntercomsData) {
            compareItems(old)
        } else false
    }

    private fun compareItems(old: MainSettingsIntercomsData): Boolean {
        // The size check is needed because zip stops at the shorter list and would miss extra
        // items.
        if (cameraList.size != old.cameraList.size) {
            return false
        }
        cameraList.zip(old.cameraList) { item1, item2 ->
            if (item1 != item2) {
                // This non-local return from the zip lambda exits compareItems at the first
                // unequal pair.
                return false
            }
        }
        return true
    }

    companion object {
        const val MAIN_SETTINGS_CAMERA = "MainSettingsIntercomsData"
        const val TYPE = R.layout.item_settings_intercoms_main
    }
}
