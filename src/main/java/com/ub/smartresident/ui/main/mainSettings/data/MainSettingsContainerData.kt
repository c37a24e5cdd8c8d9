/*
 * Holds a list of arbitrary IItemType elements as one item with a fixed id, comparing content by
 * element-wise equals in order.
 */
package com.ub.smartresident.ui.main.mainSettings.data

import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.adapters.IItemType

/**
 * Not a data class, so its own equals is identity; compareItem compares the lists itself instead.
 */
class MainSettingsContainerData(
    val cameraList: List<IItemType>
): IItemType {


    override fun itemId(): String {
        return MAIN_SETTINGS_CAMERA
    }

    override fun compareItem(old: IItemType): Boolean {
        return if (old is MainSettingsContainerData) {
            compareItems(old)
        } else {
            false
        }
    }

    private fun compareItems(old: MainSettingsContainerData): Boolean {
        // zip truncates to the shorter list, so differing sizes must be caught here first.
        if (this.cameraList.size != old.cameraList.size) return false
        for ((new, now) in this.cameraList.zip(old.cameraList)) {
            if (new != now) {
                return false
            }
        }
        return true
    }

    override fun getItemType(): Int {
        return TYPE
    }


    companion object {

        const val MAIN_SETTINGS_CAMERA = "MainSettingsContainerData"

        /**
         * Same layout as MainSettingsElevatorsData.
         */
        val TYPE = R.layout.item_settings_elevators_main
    }
}
